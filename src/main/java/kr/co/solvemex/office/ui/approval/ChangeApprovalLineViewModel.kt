/*
 * Prepares the approval-line editor from saved-state arguments and sends the edited line for a
 * document. At construction it reads the passed approval line and the screen title. It picks the
 * CC groups, the circulation groups or a copy of the whole line by comparing the title with
 * localized string resources, then numbers those groups and hands them to the base class through
 * applyGroups. The saved-state overrides give the base class the route kind, the acting user and
 * whether the line is universal. executeApprovalLine dispatches on the same title to send a CC
 * change, a circulation change or a full line change.
 */
package kr.co.solvemex.office.ui.approval

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.approval.ApprovalLineViewModel
import app.approval.ChangeCcListRequest
import app.approval.ChangeCirculateListRequest
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.repository.ApprovalRepository
import app.repository.StringErrorCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.RequestApprovalLine
import kr.co.solvemex.office.network.model.approval.RequestApprovalUser
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine

class ChangeApprovalLineViewModel(
    val context: Context,
    val approvalRepository: ApprovalRepository,
    val savedStateHandle: SavedStateHandle
) : ApprovalLineViewModel() {

    init {
        // Nothing is prepared unless both "approvalLine" and "title" are present. A title that
        // matches none of the three resources also leaves the groups unset.
        savedStateHandle.get<ResponseApprovalLine>("approvalLine")?.let { approvalLine ->
            savedStateHandle.get<String>("title")?.let { title ->
                val extractedList: List<ReqResApprovalLineGroup> = when (title) {
                    context.getString(R.string.title_approval_change_cc) ->
                        approvalLine.extractApprovalLineGroupList(ApprovalLineType.CC)
                    context.getString(R.string.title_approval_change_circulate) ->
                        approvalLine.extractApprovalLineGroupList(ApprovalLineType.CIRCULATE)
                    context.getString(R.string.change_approval_line) ->  // 결재선 복사
                        approvalLine.copyApprovalLineGroup()
                    else -> null
                } ?: return@let

                // The ArrayList is new, but its elements are the same group objects, so the
                // changes below are made on the groups taken from approvalLine.
                ArrayList<ReqResApprovalLineGroup>().apply {
                    addAll(extractedList)
                }.onEachIndexed { index, group ->
                    group.apply {
                        // Groups are numbered from 1 in list order; for example, three groups get
                        // 1, 2 and 3.
                        groupNo = index + 1

                        isAllowChangeApprover = approvalLine.allowedTypes.contains(approvalType) // 결재선 설정으로 결재선 변경 제약
                        // Only groups whose approval type is among allowedTypes get the extra
                        // empty user item.
                        if (isAllowChangeApprover) addEmptyUserItem()
                    }
                }.let {
                    applyGroups(it)
                }
            }
        }

    }

    override fun getDocumentRole(): ApprovalRouteKind?= savedStateHandle["approvalMethod"]
    /**
     * Falls back to 0 when "approverOfficeUserNo" is absent.
     */
    override fun getCurrentOfficeUserNo(): Long = savedStateHandle["approverOfficeUserNo"] ?: 0
    /**
     * A missing "isUniversal" counts as editable.
     */
    override fun isEditable(): Boolean = (savedStateHandle["isUniversal"] as Boolean?) ?: true

    fun changeApprovalLines(
        documentNo: Long,
        request: RequestApprovalLine,
        successCallback: () -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // The result goes to StringErrorCallback, which receives both callbacks and the
        // repository.
        approvalRepository.approvalService.changeApprovalLine(documentNo, request)
            .enqueue(StringErrorCallback(successCallback, errorCallback, approvalRepository, approvalRepository.context))
    }

    /**
     * Saves what the screen was opened to change, as its title says: the CC or circulation list, or
     * else the whole approval line.
     */
    fun executeApprovalLine(
        documentNo: Long,
        users: List<RequestApprovalUser>,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        when (savedStateHandle.get<String>("title")) {
            // Both the CC and the circulation request objects are built with this view model and
            // invoked at once with the same arguments.
            context.getString(R.string.title_approval_change_cc) -> ChangeCcListRequest(this)(documentNo, users, onSuccess, onFailure)
            context.getString(R.string.title_approval_change_circulate) -> ChangeCirculateListRequest(this)(documentNo, users, onSuccess, onFailure)
            else -> {
                // Without a route kind or normalized lines, the method returns without calling
                // either onSuccess or onFailure.
                val method = getDocumentRole() ?: return
                val universal = isEditable()
                val lines = normalizeLines() ?: return
                val request = RequestApprovalLine(method, if (universal) "Y" else "N").apply {
                    // A universal line is sent as groups with "Y"; otherwise it is sent as flat
                    // lines with "N".
                    if (universal) groups = lines else this.lines = lines
                }
                changeApprovalLines(documentNo, request, onSuccess, onFailure)
            }
        }
    }
}
