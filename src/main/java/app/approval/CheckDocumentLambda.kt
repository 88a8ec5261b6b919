/*
 * Runs the CHECK approval action on the fragment's view model, ignoring the Int argument and
 * passing success and failure callbacks bound to the fragment.
 */
package app.approval

import app.approval2.ApprovalAction

class CheckDocumentLambda(
    private val fragment: DocumentReadFragment,
) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        fragment.viewModel.performAction(
            action = ApprovalAction.CHECK.name,
            onSuccess = CallbackDocumentCheckRef(fragment),
            onFail = FailCallbackDocumentCheckRef2(fragment)
        )
    }
}
