/*
 * Wraps a comparator for schedule lists and adds a tie-break on the shared flag.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

/**
 * Uses the delegate first and breaks ties by putting personal schedules before shared ones; every
 * element must be a ResponseSchedule, or the casts throw.
 */
class SharedLastComparator<T>(private val delegate: Comparator<T>) : Comparator<T> {
    /**
     * compareValues orders false before true, so a non-shared schedule sorts first whenever the
     * delegate returns 0.
     */
    override fun compare(p0: T, p1: T): Int =
        delegate.compare(p0, p1).takeIf { it != 0 }
            ?: compareValues((p0 as ResponseSchedule).isShared(), (p1 as ResponseSchedule).isShared())
}
