/*
 * Shows a received message as a snackbar, but only while the fragment is still attached to an
 * activity.
 */
package app.hr.ui

import androidx.fragment.app.Fragment
import app.util3.showSnackbar

class MessageDisplayHandler(
    private val fragment: Fragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.activity?.showSnackbar(message)
    }
}
