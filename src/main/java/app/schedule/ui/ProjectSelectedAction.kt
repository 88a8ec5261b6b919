/*
 * Reacts to a project pick by reloading the project list through the view model with the held
 * context, then calls onDone.
 */
package app.schedule.ui

import android.content.Context
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel

class ProjectSelectedAction(
    private val viewModel: ScheduleViewModel,
    private val context: Context,
    private val onDone: () -> Unit
) : (ResponseProject) -> Unit {

    override fun invoke(project: ResponseProject) {
        viewModel.loadProjects(context)
        onDone()
    }
}
