/*
 * When a loaded project has a shared-member list, stores it in sharedMembersData and then passes
 * it to onResult; a null list does neither.
 */
package app.schedule.ui

import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel

class ProjectSharedMembersHandler(
    private val model: SelectAlarmViewModel,
    private val onResult: (List<ResponseProject.SharedMember>) -> Unit,
) : (ResponseProject) -> Unit {
    override fun invoke(project: ResponseProject) {
        project.sharedMembers?.let { members ->
            model.sharedMembersData.value = members
            onResult(members)
        }
    }
}
