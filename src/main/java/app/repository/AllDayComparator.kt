/*
 * Compares two schedules only by their isAllDay flag.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class AllDayComparator<T> : Comparator<Any?> {
    // All-day schedules sort first.
    override fun compare(o1: Any?, o2: Any?): Int {
        // Taking o2 first reverses Boolean order (false before true), so true ranks earlier;
        // arguments that are not ResponseSchedule throw ClassCastException.
        val schedule1 = o2 as ResponseSchedule
        val schedule2 = o1 as ResponseSchedule
        return compareValues(schedule1.isAllDay, schedule2.isAllDay)
    }
}
