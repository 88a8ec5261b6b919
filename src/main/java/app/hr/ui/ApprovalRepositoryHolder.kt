/*
 * Zero-argument callback that is handed to the dialog as its confirm action.
 */
package app.hr.ui

import app.ui.PostListFragment

/** The OK action of the board list's load-error dialog: the list is left. */
class ApprovalRepositoryHolder(private val fragment: PostListFragment) : () -> Unit {
    override fun invoke() {
        // A detached fragment has no manager, so nothing happens then.
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}
