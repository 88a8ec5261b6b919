/*
 * Shows a message in a snackbar, and does nothing when the fragment has no activity.
 */
package app.approval

import app.util3.showSnackbar
import kotlin.jvm.internal.Lambda

class ShowMessageAction(
    private val fragment: DocumentReadFragment
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(message: String) {
        fragment.activity?.let {
            it.showSnackbar(message)
        }
    }
}
