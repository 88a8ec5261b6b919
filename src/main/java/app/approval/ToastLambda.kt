/*
 * Shows a delete-success snackbar on the read fragment's activity, when it has one.
 */
package app.approval

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ToastLambda(private val fragment: DocumentReadFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.delete_success)
    }
}
