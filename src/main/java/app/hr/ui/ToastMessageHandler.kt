/*
 * Shows the String argument in a snackbar, only while the fragment has an activity.
 */
package app.hr.ui

import app.util3.showSnackbar

class ToastMessageHandler(val fragment: VacationDetailFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val message = p1 as String
        fragment.activity?.showSnackbar(message)
    }
}
