/*
 * Backs the vacation document detail screen: it loads the document through the approval API, keeps
 * the approval line, vacation detail and attachments in live data, and withdraws the document.
 * fetchDocument stores documentId and passes this view model to VacationDocumentHandler; sendData
 * and cancel reuse documentId, so they rely on fetchDocument having run first. trimApprovalLines
 * turns the stored approvalLine into the groups shown, capping them at three rows unless the line
 * is expanded. It needs approvalLine to be set and reads documentLiveData to stamp the registering
 * user's date.
 */
package kr.co.solvemex.office.ui.hr

import app.support.NonNullLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.approval2.ActionCode
import app.board.model.Attachment
import app.hr.ui.VacationAttachmentHandler
import app.hr.ui.VacationDocumentHandler

import app.approval2.ApprovalLineType
import app.mail.select.AttachmentListViewModel
import app.repository.ApprovalRepository
import app.repository.HrWorkRepository

import java.util.function.Predicate

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRequestDetail

class VacationDetailViewModel(val workRepository: HrWorkRepository,val approvalRepository: ApprovalRepository) : AttachmentListViewModel() {
    /**
     * Stays -1 until fetchDocument stores the document number; sendData and cancel use whatever
     * value it holds.
     */
    var documentId: Long = -1
    var requestId: Long = -1

    var approvalLine: ResponseApprovalLine? = null
    var approvalConfig: ResponseApprovalConfig? = null
    val documentLiveData: MutableLiveData<ResponseDocument?> = MutableLiveData<ResponseDocument?>()
    val vacationDetail: MutableLiveData<ResponseVacationRequestDetail?> = MutableLiveData<ResponseVacationRequestDetail?>()
    val approvalLineGroups: MutableLiveData<MutableList<ReqResApprovalLineGroup>?> = MutableLiveData<MutableList<ReqResApprovalLineGroup>?>()
    /**
     * Number of approval rows counted by trimApprovalLines, including rows of groups that the
     * three-row cap emptied.
     */
    val approverCount = NonNullLiveData(0)
    val isApprovalEditing: NonNullLiveData<Boolean> = NonNullLiveData<Boolean>(false)

    /**
     * 결재라인 트리밍
     */
    fun trimApprovalLines(forceReView: Boolean) {
        // With no approval line yet the method returns, and neither approverCount nor
        // approvalLineGroups is posted.
        val groups: MutableList<ReqResApprovalLineGroup> = approvalLine
            ?.refinedApprovalLineGroups
            ?.toMutableList()
            ?: return
        var approvalLineCount = 0
        val iterator: MutableIterator<ReqResApprovalLineGroup> = groups.iterator()
        while (iterator.hasNext()) {
            val group: ReqResApprovalLineGroup = iterator.next()
            val ruleType: ApprovalLineType? = group.approvalType
            // Users per row for this group: the rule type's minCount, or 1 when the group has no
            // type.
            val JEMPTY_SPACE: Int = ruleType?.minCount ?: 1
            val share: Int = group.approvalUsers.size / JEMPTY_SPACE
            val remainder: Int = group.approvalUsers.size % JEMPTY_SPACE
            // Rows for the group are the full rows plus the remainder count; for example, 5 users
            // with JEMPTY_SPACE 2 give 2 + 1 = 3 rows, and with JEMPTY_SPACE 1 they give 5.
            val rowCount = share + remainder

            // Once three rows have been counted, each later group loses all its users, unless
            // forceReView keeps them.
            if (approvalLineCount >= 3) {
                if (!forceReView) {
                    group.approvalUsers.clear()
                }
            } else if (approvalLineCount + rowCount > 3) {
                if (!forceReView) {
                    // Keeps only the users that fit the rows left; for example, with 2 rows
                    // already counted and JEMPTY_SPACE 2, one row is left and the first 2 users
                    // stay.
                    group.approvalUsers = group.approvalUsers.subList(0, (3 - approvalLineCount) * JEMPTY_SPACE)
                }
            }

            // Finds the first user in the group whose officeUserNo equals the document's
            // registerNo and stamps it with the document's registDate; with no document or no
            // registerNo, the elvis break ends the search at once.
            var captureApprover: ReqResApprovalLineUser? = null
            val userIter: MutableIterator<ReqResApprovalLineUser> = group.approvalUsers.iterator()
            while (userIter.hasNext()) {
                val approver: ReqResApprovalLineUser = userIter.next()
                if (approver.officeUserNo == documentLiveData.value?.registerNo ?: break) {
                    captureApprover = approver
                    break
                }
            }
            if (captureApprover != null) {
                captureApprover.approvalDate = documentLiveData.value?.registDate
            }

            // Adds the rows the group had before trimming, so the total reflects the whole line
            // even when users were cleared.
            approvalLineCount += rowCount
        }

        val emptyApprovalUsersPredicate: Predicate<ReqResApprovalLineGroup> = EmptyApprovalUsersPredicate()
        // Groups left with no users, whether by the cap above or from the start, are dropped
        // before posting.
        groups.removeIf(emptyApprovalUsersPredicate)

        // postValue lets this run off the main thread; the count and the groups arrive as two
        // separate updates.
        approverCount.postValue(approvalLineCount)
        approvalLineGroups.postValue(groups)
    }

    /** True while a request of the screen runs; the progress dialog follows it. */
    val showProgress = MutableLiveData<Boolean>()

    /** Whether the approval line shows all its rows or three. */
    @JvmField
    val expanded = NonNullLiveData(false)

    /**
     * Re-trims from approvalLine with the current expanded value: true keeps every row, false caps
     * the line at three.
     */
    fun onExpandStateChanged() = trimApprovalLines(expanded.value)

    /**
     * Loads the vacation document [documentNo] (approval API), then its approval line, the vacation
     * detail of [requestId], its attachments and, when it can be withdrawn, the approval config.
     * A failure reaches [onError] with a message resource.
     */
    fun fetchDocument(documentNo: Long, onError: (Int) -> Unit) {
        documentId = documentNo
        approvalRepository.fetchDocument(documentNo, VacationDocumentHandler(onError, this))
    }

    /** Asks the server for the document's attachments again. */
    fun sendData() = approvalRepository.fetchDocumentAttaches(documentId, VacationAttachmentHandler(this))

    /** Withdraws the vacation document (action UNDO); [onSuccess] gets its number. */
    fun cancel(onSuccess: (Long) -> Unit, onError: (String) -> Unit) {
        // The flag is set with setValue, which LiveData allows only on the main thread; both
        // outcomes clear it before calling back.
        showProgress.value = true
        approvalRepository.requestDocumentAction(documentId, ActionCode.Undo.code, {
            showProgress.value = false
            onSuccess(documentId)
        }, {
            showProgress.value = false
            onError(it)
        })
    }

    /**
     * Matches groups with no approval users, for removeIf in trimApprovalLines.
     */
    private class EmptyApprovalUsersPredicate :
        Predicate<ReqResApprovalLineGroup> {
        override fun test(group: ReqResApprovalLineGroup): Boolean {
            return group.approvalUsers.isEmpty()
        }
    }
}
