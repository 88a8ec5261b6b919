/*
 * Clears the view model's selected project, then refetches through its repository with a
 * CategoryHeaderInserter.
 */
package app.schedule.ui

import kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel

class SettingCalendarClearHandler(private val viewModel: SettingCalendarViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectedProject = null
        viewModel.repository.fetch(CategoryHeaderInserter(viewModel))
    }
}
