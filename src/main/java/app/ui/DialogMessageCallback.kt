/*
 * Shows the message as a snackbar, and skips it when the fragment has no activity.
 */
package app.ui

import app.util3.showSnackbar

class DialogMessageCallback(
    private val owner: PostListFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        owner.activity?.showSnackbar(message)
    }
}
