/*
 * Callback run after a document action succeeds. It shows a snackbar when the fragment has an
 * activity, then reloads either way.
 */
package app.approval

import app.util3.showSnackbar
import kr.co.solvemex.office.R

/** After an undone action: says it was done, then reloads the document. */
class ShowMessageAndRefresh(private val fragment: DocumentReadFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.succeed_to_action)
        fragment.loadDocument()
    }
}
