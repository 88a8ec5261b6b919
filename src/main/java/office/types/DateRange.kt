/*
 * Six date ranges as plain constants, from TODAY to BEFORE.
 */
package office.types

enum class DateRange {
    TODAY,
    THIS_WEEK,
    LAST_WEEK,
    THIS_MONTH,
    LAST_MONTH,
    BEFORE
}
