/*
 * Shows the message as a snackbar; nothing happens while no activity is attached.
 */
package app.ui

import app.util3.showSnackbar

class PostMessageCallback(private val fragment: PostWriteFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.activity?.showSnackbar(message)
    }
}
