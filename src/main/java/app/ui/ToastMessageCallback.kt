/*
 * Shows the message as a snackbar, and skips it when there is no activity.
 */
package app.ui

import app.util3.showSnackbar

class ToastMessageCallback(private val owner: PostListFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        owner.activity?.showSnackbar(message)
    }
}
