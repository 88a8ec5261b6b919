/*
 * Wraps another comparator and breaks its ties by schedule title. On a tie both items are cast to
 * ResponseSchedule, so other types throw there.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleTitleComparator<T>(
    private val delegate: Comparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return delegate.compare(o1, o2).takeIf { it != 0 }
            ?: compareValues(
                (o1 as ResponseSchedule).title, 
                (o2 as ResponseSchedule).title
            )
    }
}
