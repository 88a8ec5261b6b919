/*
 * Invoked with a document id, it asks the read screen's view model to run the post-approval check
 * and sends success and failure to callbacks bound to that fragment.
 */
package app.approval

import app.approval2.ApprovalAction

class ApprovalCheckAction(
    private val fragment: DocumentReadFragment
) : (Int) -> Unit {
    override fun invoke(documentId: Int) {
        fragment.viewModel.performAction(
            action = ApprovalAction.POST_APPROVAL_CHECK.name,
            onSuccess = CallbackDocumentCheckRef(fragment),
            onFail = FailCallbackDocumentCheckRef2(fragment)
        )
    }
}
