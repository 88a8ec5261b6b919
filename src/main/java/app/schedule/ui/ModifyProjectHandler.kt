/*
 * Finds the shared member whose officeUserNo, as text, equals the logged-in user's number. It then
 * requests a project modification for that member's id, with a PatchProjectCallback bound to the
 * same view model.
 */
package app.schedule.ui

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel

class ModifyProjectHandler(
    private val model: SettingCalendarViewModel,
    private val projectId: Long,
    private val modifyType: Int,
) : (ResponseProject) -> Unit {
    override fun invoke(resultProject: ResponseProject) {
        // 공유 멤버 중 로그인 사용자의 멤버 id를 찾는다.
        val memberId = resultProject.sharedMembers?.find { member ->
            member.officeUserNo.toString() == OfficeApp.loginUserData.userNo
        }?.id
        // If sharedMembers is null or no member matches, no request is sent.
        memberId?.let { id ->
            model.repository.modifyProject(projectId, id, modifyType, PatchProjectCallback(model))
        }
    }
}
