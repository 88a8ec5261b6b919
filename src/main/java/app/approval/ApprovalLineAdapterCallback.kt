/*
 * Connects the approval-line adapter's listener calls to the hosting ChangeApprovalLineFragment.
 * Queries read fragment properties, arguments or the fragment's viewModel, and edits are forwarded
 * to that viewModel. Removing a user or a group first shows a ChoiceDialog, so the viewModel
 * changes only when the user taps the delete button. Feedback is shown as snackbars on the
 * fragment's activity.
 */
package app.approval

import androidx.recyclerview.widget.RecyclerView
import app.approval.related.ApprovalLineAdapter
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.dialog.ChoiceDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * 결재선 카드 편집 동작을 [ChangeApprovalLineViewModel] 로 넘기고, 확인 다이얼로그와 스낵바만 띄운다.
 */
class ApprovalLineAdapterCallback(
    val fragment: ChangeApprovalLineFragment,
    val recyclerView: RecyclerView,
) : ApprovalLineAdapter.ApprovalLineListener {

    /**
     * Reads fragment.approvalMethod each time the property is accessed, so the adapter always sees
     * the fragment's current value.
     */
    override val approvalLines: ApprovalRouteKind?
        get() = with(fragment) { approvalMethod }

    /**
     * Editing is allowed exactly when the fragment's isUniversalLine is true.
     */
    override fun isEditable(): Boolean = with(fragment) { isUniversalLine }

    override fun setLineTitle(title: String?) {
        with(fragment) {
            // When the fragment has no activity (for example, after it is detached), the title is
            // dropped and nothing is shown.
            activity?.let { it.showSnackbar(title) }
        }
    }

    override fun getCurrentUserNo(): Long = with(fragment) {
            // Yields 0L when the fragment has no arguments; Bundle.getLong also returns 0 when the
            // key is absent.
            arguments?.getLong("approverOfficeUserNo") ?: 0L
        }

    /**
     * Only confirms and removes: when the user confirms, viewModel.removeUser(position, userNo)
     * runs, and cancelling leaves the line unchanged.
     */
    override fun addApprover(position: Int, userName: String, userNo: Long) {
        with(fragment) {
            // An empty userName selects the generic line-id message; otherwise the name is
            // formatted into the delete question.
            val message = if (userName.isEmpty()) {
                getString(R.string.message_add_approver_line_id)
            } else {
                getString(R.string.question_delete_user, userName)
            }
            val context = recyclerView.context
            val positiveText = getString(R.string.delete)
            ChoiceDialog(
                context = context,
                message = message,
                okBtnText = positiveText,
                onOkClick = { viewModel.removeUser(position, userNo) }
            ).show()
        }
    }

    override fun moveApprover(fromPosition: Int, userNo: Long, toPosition: Int) {
        fragment.viewModel.reorderUser(fromPosition, userNo, toPosition)
    }

    override fun setApprovalType(type: ApprovalLineType?, position: Int) {
        // A null type returns before the fragment is called, so applyApprovalType only ever
        // receives a non-null type.
        with(fragment) { applyApprovalType(type ?: return, position) }
    }

    /**
     * The group at position is removed through viewModel.removeGroup only after the dialog is
     * confirmed.
     */
    override fun removeGroup(position: Int) {
        with(fragment) {
            val context = recyclerView.context
            val message = getString(R.string.question_delete_approval_line)
            val positiveText = getString(R.string.delete)
            ChoiceDialog(
                context = context,
                message = message,
                okBtnText = positiveText,
                onOkClick = { viewModel.removeGroup(position) }
            ).show()
        }
    }

    override fun getApprovalUser(groupPosition: Int, position: Int): ReqResApprovalLineUser? =
        with(fragment) { viewModel.getUser(groupPosition, position) }

    override fun indexOfApprover(position: Int, userNo: Long): Int =
        with(fragment) { viewModel.indexOfUser(position, userNo) }

    override fun replaceApprover(
        groupPosition: Int,
        position: Int,
        targetPosition: Int,
        draftUser: ReqResApprovalLineUser?
    ) {
        // The snackbar appears only when both the activity and recyclerView.context are non-null,
        // and the label is resolved with the recycler view's context.
        with(fragment) {
            // 결과로 받은 결재 유형의 안내 문구를 스낵바로 띄운다.
            viewModel.moveApprovalUser(groupPosition, position, targetPosition, draftUser) { approvalType ->
                activity?.let { context ->
                    recyclerView.context?.let { context.showSnackbar(approvalType.getLabel(it)) }
                }
            }
        }
    }

}
