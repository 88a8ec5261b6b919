package app.hr.ui

import androidx.lifecycle.MutableLiveData
import app.mail.select.AttachmentListViewModel
import app.repository.ApprovalRepository
import app.support.NonNullLiveData
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.approval.ResponseDocument

abstract class ApprovalViewModelBase(val repository: ApprovalRepository) :
    AttachmentListViewModel() {

    // 문서 정보를 저장하는 MutableLiveData
    val documentLiveData = MutableLiveData<ResponseDocument>()

    // 문서 결재선 정보
    var approvalLine: ResponseApprovalLine? = null

    // 결재선 그룹 정보를 저장하는 MutableLiveData
    val approvalLineGroups = MutableLiveData<List<ReqResApprovalLineGroup>>()

    // 결재선의 개수를 표시하는 NonNullLiveData (기본값 0)
    val approvalCount = NonNullLiveData(0)

    // 결재선 펼침 상태를 나타내는 NonNullLiveData (기본값 false)
    val toggleState = NonNullLiveData(false)

    // 결재 설정 정보를 저장
    var approvalConfig: ResponseApprovalConfig? = null

    // 선택된 사용자 번호 (초기값 -1)
    var selectedUserNo: Long = -1

    // 문서 정보를 가져오는 추상 함수
    abstract fun fetchDocument(documentNo: Long)

    /**
     * Loads the approval document [documentNo]; once it is in, its approval line, the screen's own
     * content ([fetchDocument]) and, when it may be cancelled, the approval config follow (see
     * DocumentLoadedHandler). A failure hands [errorAction] a string resource id.
     */
    fun load(documentNo: Long, errorAction: (Int) -> Unit) {
        // The approval line is requested under this number once the document has loaded.
        selectedUserNo = documentNo
        repository.fetchDocument(documentNo, DocumentLoadedHandler(this, documentNo, errorAction))
    }

    // 결재선을 정리하는 함수
    fun refineApprovalLines(showMore: Boolean) {
        // With no approval line loaded, nothing is recomputed and the LiveData keep their old
        // values.
        val preprocessedApprovalLineGroups =
            approvalLine?.refinedApprovalLineGroups
                ?.toMutableList()
                ?: return

        var totalApprovalCount = 0

        // 결재선 그룹을 순회하면서 결재선을 처리
        preprocessedApprovalLineGroups.forEach { group ->
            val approvalTypeCount = group.approvalType?.minCount ?: 1
            // A group whose approval type needs minCount users per line counts users in blocks of
            // that size. For example, 5 users with minCount 2 gives 2 full lines plus 1 leftover,
            // which is 3 lines.
            val approvalUserCount = group.approvalUsers.size / approvalTypeCount
            val approvalLineCount = approvalUserCount + group.approvalUsers.size % approvalTypeCount

            // 결재선 수가 3개를 넘지 않도록 조정
            when {
                // Once 3 lines are shown, later groups are emptied unless showMore is set. Emptied
                // groups are dropped further down.
                totalApprovalCount >= 3 -> when (showMore) {
                    true -> Unit
                    else -> group.approvalUsers.clear()
                }

                totalApprovalCount + approvalLineCount > 3 -> when (showMore) {
                    true -> Unit
                    else -> {
                        // Keeps only enough users to fill the lines left before 3. For example,
                        // with 1 line used and minCount 2, 2 lines remain, so 4 users are kept.
                        val maxItems = (3 - totalApprovalCount) * approvalTypeCount
                        group.approvalUsers = group.approvalUsers.subList(0, maxItems)
                    }
                }
            }

            // 현재 문서의 결재 사용자 정보를 찾고 설정
            group.approvalUsers.find {
                // The document's registrant is shown with the document's registration date as
                // their approval date.
                it.officeUserNo == documentLiveData.value?.registerNo
            }?.also {
                it.approvalDate = documentLiveData.value?.registDate
            }

            // The full line count is added even for trimmed or emptied groups. approvalCount
            // therefore reports the real total, not the number shown.
            totalApprovalCount += approvalLineCount
        }

        // 빈 결재선 그룹을 제거
        preprocessedApprovalLineGroups.removeIf { it.approvalUsers.isEmpty() }

        approvalCount.value = totalApprovalCount
        approvalLineGroups.value = preprocessedApprovalLineGroups
    }

}
