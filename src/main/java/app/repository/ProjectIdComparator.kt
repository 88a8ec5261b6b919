/*
 * Orders by the delegate first and breaks its ties by projectId. On a tie both values are cast to
 * ResponseSchedule, so a tie between any other type throws ClassCastException.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ProjectIdComparator<T>(private val delegate: Comparator<T>): Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return with(delegate.compare(p0, p1)) {
            if (this != 0) {
                this
            } else {
                compareValues((p0 as ResponseSchedule).projectId, (p1 as ResponseSchedule).projectId)
            }
        }
    }
}
