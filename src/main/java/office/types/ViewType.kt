/*
 * Pairs LIST with false and ALBUM with true; fromChecked(true) returns ALBUM and
 * fromChecked(false) returns LIST.
 */
package office.types

enum class ViewType(val isChecked: Boolean) {
    LIST(false),
    ALBUM(true);

    companion object {
        fun fromChecked(value: Boolean): ViewType {
            return values().firstOrNull { it.isChecked == value } ?: LIST
        }
    }
}
