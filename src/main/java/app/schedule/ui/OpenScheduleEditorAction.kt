/*
 * Asks for the schedule editor by setting the view model's filterType to a Register state that
 * carries the schedule id and start date.
 */
package app.schedule.ui

import app.schedule.model.RegisterState

class OpenScheduleEditorAction(
    private val fragment: ScheduleFragment,
    private val scheduleId: Long,
    private val startDate: String
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.filterType = RegisterState.Register(scheduleId, startDate)
    }
}
