/*
 * Orders items by a primary comparator and breaks ties by comparing
 * ResponseSchedule.convertCreateAt() values. Items must therefore be ResponseSchedule instances.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class CreatedAtTiebreakComparator<T>(
    private val primaryComparator: Comparator<T>
) : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val primaryResult = primaryComparator.compare(lhs, rhs)
        // The cast runs only on ties, so a non-ResponseSchedule type fails with ClassCastException
        // only when the primary comparator returns 0.
        return if (primaryResult == 0) {
            compareValues(
                (lhs as ResponseSchedule).convertCreateAt(),
                (rhs as ResponseSchedule).convertCreateAt()
            )
        } else {
            primaryResult
        }
    }
}
