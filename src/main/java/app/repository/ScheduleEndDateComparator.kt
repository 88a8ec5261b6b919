/*
 * Wraps another comparator and breaks its ties by endDate in descending order.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleEndDateComparator<T>(
    private val comparator: Comparator<T>,
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        return if (result == 0) {
            // Both items must be ResponseSchedule instances for this cast. Example: endDates 1 and
            // 2 compare as o2 before o1.
            return compareValues(
                (o2 as ResponseSchedule).endDate,
                (o1 as ResponseSchedule).endDate
            )
        } else {
            result
        }
    }
}
