/*
 * Adapts a callback that takes two lists to one that takes a single list by passing on only the
 * first.
 */
package app.schedule.ui

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleListForwarder(
    private val callback: (List<ResponseSchedule>) -> Unit
) : (List<ResponseSchedule>, List<*>) -> Unit {

    override fun invoke(result: List<ResponseSchedule>, unused: List<*>) {
        callback(result)
    }
}
