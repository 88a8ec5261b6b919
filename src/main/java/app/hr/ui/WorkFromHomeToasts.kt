/*
 * Two failure callbacks that show a string resource as a snackbar on the registering screen's
 * activity.
 */
package app.hr.ui

import app.util3.showSnackbar

/** Shows the message [WorkFromHomePlaceRegisterFragment]'s registered location failed with. */
class ShowToastIdLambda(private val fragment: WorkFromHomePlaceRegisterFragment) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        // Nothing is shown once the fragment is detached.
        fragment.activity?.showSnackbar(messageRes)
    }
}

/** Shows the message [WorkFromHomePlaceRegisterFragment]'s work places failed with. */
class ShowErrorToastLambda(private val fragment: WorkFromHomePlaceRegisterFragment) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        fragment.activity?.showSnackbar(messageRes)
    }
}
