/*
 * Runs the post-approval check action when the user confirms the dialog; the read screen's
 * callbacks handle success and failure.
 */
package approval

import app.approval.CallbackDocumentCheckRef
import app.approval.DocumentReadFragment
import app.approval.FailCallbackDocumentCheckRef2
import app.approval2.ApprovalAction

/** The confirm button of a post-approval check: the check is sent for the document. */
class PostApprovalCheckListener(private val fragment: DocumentReadFragment) : (Int) -> Unit {
    /**
     * The action is passed by the enum constant's name.
     */
    override fun invoke(which: Int) {
        fragment.viewModel.performAction(
            action = ApprovalAction.POST_APPROVAL_CHECK.name,
            onSuccess = CallbackDocumentCheckRef(fragment),
            onFail = FailCallbackDocumentCheckRef2(fragment)
        )
    }
}
