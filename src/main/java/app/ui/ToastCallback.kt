/*
 * Shows a message as a snackbar on the host fragment's activity, doing nothing when detached.
 */
package app.ui

import app.util3.showSnackbar

class ToastCallback(private val host: PostReadFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        host.activity?.let { it.showSnackbar(message) }
    }
}
