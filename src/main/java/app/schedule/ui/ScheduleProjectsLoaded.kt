/*
 * Runs when the projects for the add-schedule screen arrive. It publishes only the projects the
 * user may write to, picks a selected project, then forwards the full list to the callback.
 */
package app.schedule.ui

import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel

internal class ScheduleProjectsLoaded(
    private val viewModel: ScheduleAddViewModel,
    private val callback: (List<ResponseProject>) -> Unit
) : Lambda<Unit>(1), (List<ResponseProject>) -> Unit {
    override fun invoke(projects: List<ResponseProject>) {
        viewModel.run {
            // setValue updates synchronously, so the find below already sees the filtered list.
            this.projects.setValue(projects.filter { it.writePermission })
            // When editing, the saved schedule's project is chosen if it is among the writable
            // projects. Otherwise, and when there is no saved schedule, the first element of the
            // unfiltered list is posted, so an empty list throws here.
            savedStateHandle.get<ResponseSchedule>("schedule")?.let { schedule ->
                this.projects.value?.find { it.id == schedule.projectId }?.let {
                    selectedProject.postValue(it)
                } ?: selectedProject.postValue(projects[0])
            } ?: selectedProject.postValue(projects[0])
        }
        // The callback gets the unfiltered list, not the writable subset.
        callback(projects)
    }

}
