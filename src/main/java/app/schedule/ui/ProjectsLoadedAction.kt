/*
 * Stores a loaded project list on the view model before passing the same list to the callback, so
 * the callback already sees viewModel.projects updated.
 */
package app.schedule.ui

import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel

class ProjectsLoadedAction(
    private val viewModel: ScheduleViewModel,
    private val callback: (List<ResponseProject>) -> Unit
) : (List<ResponseProject>) -> Unit {

    override fun invoke(result: List<ResponseProject>) {
        viewModel.projects = result
        callback(result)
    }
}
