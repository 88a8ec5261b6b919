package office.types

/**
 * isChecked maps each view type onto a two-state toggle: checked means ALBUM.
 */
enum class ViewType(val isChecked: Boolean) {
    LIST(false),
    ALBUM(true);

    /** Whether the toggle shows checked, as the Java observers ask it. */
    fun getChecked(): Boolean = isChecked

    companion object {
        fun fromChecked(value: Boolean): ViewType {
            // Both Boolean values match an entry, so the LIST fallback only guards against entries
            // being removed.
            return values().firstOrNull { it.isChecked == value } ?: LIST
        }
    }
}
