/*
 * Orders schedules with the delegate comparator and breaks ties by id, so schedules the delegate
 * treats as equal still get a fixed order.
 */
package app.repository

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleIdComparator(private val delegate: Comparator<in ResponseSchedule>) : Comparator<ResponseSchedule> {

    override fun compare(item1: ResponseSchedule, item2: ResponseSchedule) =
        delegate.compare(item1, item2).takeIf {
            it != 0
        } ?: compareValues(item1.id, item2.id)
}
