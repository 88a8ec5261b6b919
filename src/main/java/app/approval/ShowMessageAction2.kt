/*
 * Shows a text message in a snackbar, and does nothing when the fragment has no activity.
 */
package app.approval

import app.util3.showSnackbar

class ShowMessageAction2(private val fragment: ChangeApprovalLineFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.activity?.let {
            it.showSnackbar(message)
        }
    }
}
