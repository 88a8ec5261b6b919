package app.hr.ui

import app.hr.SubmitVacation

/**
 * Orders entries by date; both arguments must be SubmitVacation or the cast throws
 * ClassCastException.
 */
internal class SortKeyComparator : Comparator<Any?> {

    override fun compare( p1: Any?, p2: Any?): Int {
        return compareValues((p1 as SubmitVacation).date, (p2 as SubmitVacation).date)
    }
}
