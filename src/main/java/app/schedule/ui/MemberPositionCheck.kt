/*
 * Sends a shared-member list on only if at least one member has position or department data.
 * Otherwise, a coroutine on the IO dispatcher in the view model's scope passes that list, the
 * model and the same callback to fetchSharableMembers.
 */
package app.schedule.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel

class MemberPositionCheck(
    private val model: SelectAlarmViewModel,
    private val onResult: (List<ResponseProject.SharedMember>) -> Unit,
) : (List<ResponseProject.SharedMember>) -> Unit {
    override fun invoke(sharableMembers: List<ResponseProject.SharedMember>) {
        // One member with a position or a node name is enough. An empty list yields false and so
        // takes the fetch path.
        val hasPosition = sharableMembers.any { m -> m.position != null || m.nodeName != null }
        if (hasPosition) {
            onResult(sharableMembers)
        } else {
            // 직급/부서 정보가 없으면 멤버 정보를 다시 조회한다.
            model.viewModelScope.launch(Dispatchers.IO) {
                fetchSharableMembers(sharableMembers, model, onResult)
            }
        }
    }
}
