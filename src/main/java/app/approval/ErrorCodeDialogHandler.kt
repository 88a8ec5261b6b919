/*
 * Error callback for an Int message: it shows a snackbar when the fragment has an activity, and it
 * closes the progress dialog even when the fragment has none.
 */
package app.approval

import app.util3.showSnackbar
import coroutines.core.DialogHolder

class ErrorCodeDialogHandler(
    private val fragment: DocumentReadFragment
) : (Int) -> Unit {

    override operator fun invoke(message: Int) {
        fragment.activity?.let {
            it.showSnackbar(message)
        }
        DialogHolder.dismissProgressDialog()
    }
}
