/*
 * Shows the something_went_wrong_file snackbar through the fragment's activity, and does nothing
 * when that activity is null.
 */
package app.file.action

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ShowErrorToastAction(private val fragment: FileListFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.something_went_wrong_file)
    }
}
