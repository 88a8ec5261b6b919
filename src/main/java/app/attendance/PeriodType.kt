/*
 * Four period kinds, YEAR, MONTH, REWORD and CUSTOM, without behavior.
 */
package app.attendance

enum class PeriodType {
    YEAR, MONTH, REWORD, CUSTOM
}
