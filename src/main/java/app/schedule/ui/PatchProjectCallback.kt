/*
 * Passes a patch result's project id and modify type unchanged to the view model's
 * callbackPatchProject.
 */
package app.schedule.ui

import kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel

class PatchProjectCallback(
    private val model: SettingCalendarViewModel,
) : (Long, Int) -> Unit {
    override fun invoke(project: Long, modifyType: Int) {
        model.callbackPatchProject(project, modifyType)
    }
}
