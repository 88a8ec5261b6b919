/*
 * Runs after an approval action succeeds: it picks a success string for the action, shows it while
 * the fragment still has an activity, reloads the document, and clears the pending message when
 * one was supplied.
 */
package app.approval

import app.approval2.ApprovalAction
import androidx.annotation.StringRes
import kr.co.solvemex.office.R
import app.util3.showSnackbar

class ApprovalTypeLambda(val approvalType: ApprovalAction, val fragment: DocumentReadFragment, val message: String?) : () -> Unit {

    override fun invoke() {
        // Actions outside this list map to null and get no snackbar.
        @StringRes val res: Int? = when(approvalType) {
            ApprovalAction.APPROVAL, ApprovalAction.AFTER_APPROVAL_CHECK -> R.string.succeed_to_action
            ApprovalAction.RETURN -> R.string.succeed_to_return
            ApprovalAction.CONSULT -> R.string.succeed_to_layer_consult
            ApprovalAction.DEPUTY_APPROVAL -> R.string.succeed_to_deputy_signature
            ApprovalAction.AFTER_APPROVAL -> R.string.succeed_to_consent
            ApprovalAction.ALL_APPROVAL -> R.string.succeed_to_a_layer_approve
            else -> null
        }
        fragment.activity?.let {
            // A null message skips only the snackbar, and
            // a detached fragment skips only the snackbar.
            if(res == null) return@let
            it.showSnackbar(res)
        }
        // The reload happens whether or not a snackbar was shown.
        fragment.loadDocument()
        // The message text is used only as a flag here.
        if(!message.isNullOrEmpty()) {
            fragment.viewModel.clearMessage(null)
        }
    }
}
