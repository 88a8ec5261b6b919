/*
 * Turns a loaded approval line into what the document read screen offers. It stores the line on
 * the view model, loads viewable departments and trims the line display. It then builds the labels
 * for the menu entries and publishes them through mutableNames. When groups exist, it also
 * publishes the login user's entry through mutableApprovalUser and the allowed approval actions
 * through mutableActions. Both the labels and the actions depend on matching officeUserNo, as
 * text, against OfficeApp.loginUserData.userNo.
 */
package app.approval

import app.approval2.ActionCode
import app.approval2.ApprovalAction
import app.approval2.ApprovalLineType
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

class ApprovalActionsBuilder(
    private val viewModel: DocumentReadViewModel,
    private val documentId: Long
) : Lambda<Unit>(1), (ResponseApprovalLine) -> Unit {

    override fun invoke(documentApprovalLine: ResponseApprovalLine) {
        viewModel.approvalLine = documentApprovalLine
        viewModel.loadViewableDepartments(documentId)
        // expandedFlag must already hold a value here, because the !! throws when it is null.
        viewModel.trimApprovalLines(viewModel.expandedFlag.value!!)

        val names = ArrayList<String>().also { names ->
            if (documentApprovalLine.allowedTypes.contains(ApprovalLineType.CC)) {
                names.add(viewModel.context.getString(R.string.add_delete_cc))
            }
            if (documentApprovalLine.allowedTypes.contains(ApprovalLineType.CIRCULATE)) {
                names.add(viewModel.context.getString(R.string.add_delete_circulation))
            }
            // The change label is skipped only when there are no types, or when the single type is
            // CC or CIRCULATE. For example, {CC} adds no change label, while {CC, CIRCULATE} adds
            // one because its size is 2.
            if (documentApprovalLine.allowedTypes.isNotEmpty()
                && (documentApprovalLine.allowedTypes.size != 1
                        || (!documentApprovalLine.allowedTypes.contains(ApprovalLineType.CC)
                        && !documentApprovalLine.allowedTypes.contains(ApprovalLineType.CIRCULATE)))
            ) {
                names.add(viewModel.context.getString(R.string.change_approval_line))
            }

            // One post-approval label is added if any user in any group holds POST_APPROVAL,
            // whoever that user is.
            if (documentApprovalLine.approvalLineGroup?.any { group ->
                    group.approvalUsers.any { user ->
                        user.actions?.contains(ApprovalAction.POST_APPROVAL) == true
                    }
                } == true) {
                names.add(viewModel.context.getString(R.string.do_post_approval))
            }

            // Each group adds one cancel label when its first entry for the login user holds
            // APPROVAL_CANCEL, so a user found in two such groups yields two labels.
            documentApprovalLine.approvalLineGroup?.forEach { group ->
                group.approvalUsers.firstOrNull {
                    it.officeUserNo.toString() == OfficeApp.loginUserData.userNo
                }?.also { user ->
                    if (user.actions?.contains(ApprovalAction.APPROVAL_CANCEL) == true) {
                        names.add(viewModel.context.getString(R.string.cancel_approval))
                    }
                }
            }

            // The check reads the document's own action codes, not the approval line.
            if (viewModel.document.value?.actions?.contains(ActionCode.Undo.code) == true) {
                names.add(viewModel.context.getString(R.string.cancel_document_approval))
            }
        }

        // Labels are published even when approvalLineGroup is null; in that case mutableActions
        // keeps its previous value.
        viewModel.mutableNames.value = names

        documentApprovalLine.approvalLineGroup?.also { approvalLineGroup: List<ReqResApprovalLineGroup> ->
            // Distinct actions of users that approve afterwards or as deputies
            val approvalActions = approvalLineGroup
                .flatMap { group ->
                    group.approvalUsers.filter {
                        // Every action of a matching user is taken, so excluded actions such as
                        // POST_APPROVAL can still enter the final list through this path.
                        it.actions?.contains(ApprovalAction.AFTER_APPROVAL) == true
                                || it.actions?.contains(ApprovalAction.DEPUTY_APPROVAL) == true
                    }
                }
                .flatMap { user -> user.actions ?: listOf() }
                .filterNotNull()
                .distinct()

            // Actions the login user may take, collected over every group it belongs to
            val loginActions = approvalLineGroup.flatMap { group ->
                group.approvalUsers.firstOrNull {
                    // When the login user appears in several groups, the last group that matches
                    // sets mutableApprovalUser.
                    it.officeUserNo.toString() == OfficeApp.loginUserData.userNo
                }?.also {
                    viewModel.mutableApprovalUser.value = it
                }?.actions?.filterNotNull()?.filter { action ->
                    when (action) {
                        ApprovalAction.APPROVAL,
                        ApprovalAction.AFTER_APPROVAL_CHECK,
                        ApprovalAction.RETURN,
                        ApprovalAction.CONSULT,
                        ApprovalAction.ALL_APPROVAL,
                        ApprovalAction.DEPUTY_APPROVAL,
                        ApprovalAction.AFTER_APPROVAL,
                        ApprovalAction.POST_APPROVAL_CHECK,
                        ApprovalAction.CHECK -> true

                        // The when is exhaustive, so adding an ApprovalAction value forces a
                        // choice here.
                        ApprovalAction.PRE_APPROVAL,
                        ApprovalAction.POST_APPROVAL,
                        ApprovalAction.APPROVAL_CANCEL -> false
                    }
                } ?: listOf()
            }

            // Login actions and after/deputy actions are concatenated with duplicates removed,
            // then ordered by ItemComparator.
            val finalActions = (loginActions + approvalActions).distinct().sortedWith(ItemComparator()).toList()
            // For example, login [APPROVAL, RETURN] plus deputy [DEPUTY_APPROVAL, APPROVAL] gives
            // [APPROVAL, RETURN, DEPUTY_APPROVAL] before sorting.
            viewModel.mutableActions.value = finalActions
        }
    }
}
