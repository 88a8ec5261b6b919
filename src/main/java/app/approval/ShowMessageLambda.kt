/*
 * Shows the text as a snackbar, and does nothing once the fragment has no activity.
 */
package app.approval

import app.util3.showSnackbar

class ShowMessageLambda(val fragment: DocumentReadFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.activity?.let { activity ->
            activity.showSnackbar(text)
        }
    }
}
