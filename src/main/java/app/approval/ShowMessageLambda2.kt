/*
 * Shows the save-success snackbar on the fragment's activity, and does nothing when there is no
 * activity.
 */
package app.approval

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ShowMessageLambda2(
    private val fragment: DocumentReadFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.str_save_success)
    }
}
