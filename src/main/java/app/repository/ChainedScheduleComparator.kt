/*
 * Breaks ties of a primary comparator by schedule startDate. For example, chaining after
 * AllDayComparator puts all-day items first, and each group is ordered by start.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ChainedScheduleComparator<T>(
    private val primary: Comparator<Any?>,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val result = primary.compare(o1, o2)
        if (result != 0) return result
        val schedule1 = o1 as ResponseSchedule
        val schedule2 = o2 as ResponseSchedule
        // compareValues places null start dates first.
        return compareValues(schedule1.startDate, schedule2.startDate)
    }
}
