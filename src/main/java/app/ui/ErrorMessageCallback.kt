/*
 * Shows the error as a snackbar, and skips it when the fragment has no activity.
 */
package app.ui

import app.util3.showSnackbar

class ErrorMessageCallback(
    private val owner: PostReadFragment
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        owner.activity?.showSnackbar(errorMessage)
    }
}
