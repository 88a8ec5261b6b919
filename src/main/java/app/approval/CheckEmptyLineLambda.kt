/*
 * Shows the save-success snackbar, then reports a false document result when the view model's
 * album items are null or empty.
 */
package app.approval

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class CheckEmptyLineLambda(
    private val fragment: DocumentReadFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.str_save_success)
        if (fragment.viewModel.albumItems.isNullOrEmpty()) {
            fragment.sendDocumentResult(false)
        }
    }
}
