/*
 * Shows a message resource as a snackbar on the fragment's activity, and does nothing while the
 * fragment has no activity.
 */
package app.hr.ui

import app.util3.showSnackbar

internal class ToastIntHandler(
    private val fragment: WorkFromHomeSettingFragment
) : (Int) -> Unit {

    override fun invoke(messageRes: Int) {
        val activity = fragment.activity
        if (activity != null) {
            activity.showSnackbar(messageRes)
        }
    }
}
