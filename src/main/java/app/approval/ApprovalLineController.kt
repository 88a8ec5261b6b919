/*
 * Answers the approval line list's adapter callbacks by reading the form and handing edits to the
 * DocumentWriteFragment view model. Deletions go through a ChoiceDialog and reach the view model
 * only from its confirm lambda, while reads and reorders call through directly. Snackbars go to
 * the host activity and are skipped when it is detached.
 */
package app.approval

import androidx.recyclerview.widget.RecyclerView
import app.approval.related.ApprovalLineAdapter
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.dialog.ChoiceDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * [ApprovalLineAdapter.ApprovalLineListener] implementation handling approval line events for
 * [DocumentWriteFragment].
 */
class ApprovalLineController(
    val host: DocumentWriteFragment,
    val recyclerView: RecyclerView,
) : ApprovalLineAdapter.ApprovalLineListener {

    override fun getCurrentUserNo(): Long = OfficeApp.loginUserData.userNo.toLong()

    /**
     * Null while the form has not loaded.
     */
    override val approvalLines: ApprovalRouteKind? get() =
        host.viewModel.form.value?.approvalMethod

    /**
     * Defaults to false when the form is null, so lines stay read-only until it loads.
     */
    override fun isEditable(): Boolean =
        host.viewModel.form.value?.isUniversal ?: false



    override fun setLineTitle(lineKey: String?) {
        host.activity?.let { it.showSnackbar(lineKey) }
    }

    override fun moveApprover(lineNo: Int, userNo: Long, no: Int) {
        host.viewModel.reorderUser(lineNo, userNo, no)
    }

    override fun replaceApprover(lineNo: Int, userNo: Int, no: Int, user: ReqResApprovalLineUser?) {
        // The view model calls back with the resulting approval type, and its label is shown;
        // nothing is shown without an activity or context.
        host.viewModel.moveApprovalUser(lineNo, userNo, no, user) { approvalType ->
            host.activity?.let { activity ->
                recyclerView.context?.let { context -> activity.showSnackbar(approvalType.getLabel(context)) }
            }
        }
    }

    override fun removeGroup(lineNo: Int) {
        ChoiceDialog(
            recyclerView.context,
            message = host.getString(R.string.question_delete_approval_line),
            okBtnText = host.getString(R.string.delete),
        ) {
            host.viewModel.removeGroup(lineNo)
        }.show()
    }



    override fun addApprover(lineNo: Int, userName: String, userNo: Long) {
        // An empty name falls back to the generic question instead of putting a blank name into
        // the formatted string.
        val message =
            if (userName.isEmpty()) host.getString(R.string.question_delete_approver)
            else host.getString(R.string.question_delete_approver_name, userName)
        ChoiceDialog(
            recyclerView.context,
            message = message,
            okBtnText = host.getString(R.string.delete),
        ) {
            // Runs only on confirm; cancelling leaves the line unchanged.
            host.viewModel.removeUser(lineNo, userNo)
        }.show()
    }

    override fun setApprovalType(approvalType: ApprovalLineType?, no: Int) {
        host.launchApproval(approvalType, no)
    }

    override fun getApprovalUser(no: Int, index: Int) =
        host.viewModel.getUser(no, index)

    override fun indexOfApprover(no: Int, userNo: Long) =
        host.viewModel.indexOfUser(no, userNo)
}
