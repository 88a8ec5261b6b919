/*
 * Shows the something_went_wrong_file snackbar on the fragment's activity; nothing happens while
 * there is no activity.
 */
package app.file.action

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ShowAccessDeniedToastAction(private val fragment: FileListFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.something_went_wrong_file)
    }
}
