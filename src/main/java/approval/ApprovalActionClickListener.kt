package approval

import android.content.DialogInterface
import androidx.core.os.bundleOf
import app.approval.ApprovalFragment
import app.approval.DocumentReadFragment
import app.approval2.ApprovalAction
import app.util3.AnalyticsLogger

/**
 * The action list of a document: taking back an approval asks first; any other action is confirmed
 * with a comment, and for an action on behalf of others ([ApprovalAction.DEPUTY_APPROVAL],
 * [ApprovalAction.ALL_APPROVAL], [ApprovalAction.POST_APPROVAL]) the approvers it covers are listed
 * to pick from.
 */
class ApprovalActionClickListener(
    private val actions: List<ApprovalAction>,
    private val fragment: DocumentReadFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val action = actions.getOrNull(which) ?: return
        if (action == ApprovalAction.APPROVAL_CANCEL) {
            fragment.confirmCancelApproval()
            return
        }
        val users = when (action) {
            ApprovalAction.DEPUTY_APPROVAL, ApprovalAction.ALL_APPROVAL, ApprovalAction.POST_APPROVAL ->
                fragment.viewModel.filterApprovalUsers(action)
            else -> null
        }
        AnalyticsLogger.show(fragment, ApprovalFragment().apply {
            arguments = bundleOf("approvalAction" to action).apply { putParcelableArrayList("userList", users) }
        })
    }
}
