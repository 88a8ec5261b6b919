/*
 * Connects the approval-line list to the work-request write screen. Each query or edit that
 * ApprovalLineAdapter reports is passed on to the owning fragment's viewModel, keyed by group
 * index plus either a user number or a user index. Confirmation dialogs are built on the recycler
 * view's context, and snackbars are shown on the fragment's activity. The list is always reported
 * as not editable.
 */
package app.hr.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.approval.related.ApprovalLineAdapter
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.dialog.ChoiceDialog
import app.mail.select.ApproverSelectFragment
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

internal class ApprovalLineListener(
    private val owner: BaseWorkRequestWriteFragment<*, *>,
    private val recyclerView: RecyclerView
) : ApprovalLineAdapter.ApprovalLineListener {
    
    override fun getCurrentUserNo(): Long = OfficeApp.loginUserData.userNo.toLong()

    override val approvalLines: ApprovalRouteKind?
        get() = owner.viewModel.form.value?.approvalMethod

    /**
     * Always false, so the adapter is never told that the lines are editable.
     */
    override fun isEditable(): Boolean = false

    override fun indexOfApprover(groupIndex: Int, userNo: Long): Int {
        return owner.viewModel.indexOfUser(groupIndex, userNo)
    }

    override fun moveApprover(groupIndex: Int, userNo: Long, position: Int) {
        owner.viewModel.reorderUser(groupIndex, userNo, position)
    }

    override fun setApprovalType(approvalType: ApprovalLineType?, groupIndex: Int) {
        // If approvalType is null, the elvis return inside the argument list exits before the
        // selection screen opens, so nothing happens.
        ApproverSelectFragment.openApproverSelection(
            owner,
            this.owner.viewModel,
            approvalType ?: return,
            owner.viewModel.disposables,
            groupIndex
        )

    }

    override fun getApprovalUser(groupIndex: Int, userIndex: Int): ReqResApprovalLineUser {
        // The result of getUser is asserted non-null, so an index with no user throws
        // NullPointerException here.
        return owner.viewModel.getUser(groupIndex, userIndex)!!
    }

    override fun replaceApprover(fromGroup: Int, fromUser: Int, toGroup: Int, user: ReqResApprovalLineUser?) {
        // The lambda receives the ApprovalLineType that the view model reports and shows its
        // label. It does so only while both the activity and the view's context are present.
        owner.viewModel.moveApprovalUser(fromGroup, fromUser, toGroup, user,
            { type: ApprovalLineType ->
                owner.activity?.let { activity ->
                    recyclerView.context?.let { context ->
                        activity.showSnackbar(type.getLabel(context))
                    }
                }
            }
        )

    }

    override fun setLineTitle(value: String?) {
        // The value is shown as a snackbar, and only while the fragment is attached to an
        // activity.
        owner.activity?.apply { this.showSnackbar(value) }
    }

    override fun addApprover(groupIndex: Int, userName: String, userNo: Long) {

        // An empty userName shows the general guide message instead of the question that names the
        // user. Either way, OK removes the user by number from the group.
        val message = if (userName.isEmpty())
                owner.getString(R.string.approval_line_guide_message)
            else
                owner.getString(R.string.question_delete_user, userName)

        ChoiceDialog(
            recyclerView.context, message = message,
            okBtnText = owner.getString(R.string.delete),
            onOkClick = {
                owner.viewModel.removeUser(groupIndex, userNo)
            }
        ).show()
    }

    override fun removeGroup(groupIndex: Int) {
        // The whole group is removed only after OK in the confirmation dialog.
        ChoiceDialog(
            recyclerView.context, message = owner.getString(R.string.question_delete_approval_line),
            okBtnText = owner.getString(R.string.delete),
            onOkClick = {
                owner.viewModel.removeGroup(groupIndex)
            }
        ).show()
    }

}
