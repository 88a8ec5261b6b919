/*
 * Acts on the answer to a delete confirmation: true asks the view model to delete the mail with
 * DeleteMailAction as its completion, and false shows a cancel snackbar.
 */
package app.ixvomex

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class DeleteConfirmHandler(private val fragment: MailReadFragment) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.viewModel.deleteMail(DeleteMailAction(fragment))
        } else {
            val activity = fragment.activity ?: return
            activity.showSnackbar(R.string.cancel_success)
        }
    }

}
