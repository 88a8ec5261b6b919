/*
 * Forwards a project id and code to the view model's callbackPatchProject as a two-argument
 * function object.
 */
package app.schedule.ui

import kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel

class ProjectPatchCallback(private val viewModel: SettingCalendarViewModel) : Function2<Long, Int, Unit> {
    override fun invoke(projectId: Long, code: Int) {
        viewModel.callbackPatchProject(projectId, code)
    }


}
