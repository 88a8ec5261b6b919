/*
 * Error callback for the organization screen that closes and clears the shared dialog, then shows
 * the error code as a snackbar.
 */
package app.hr.ui

import coroutines.core.DialogHolder
import app.util3.showSnackbar

class ErrorCodeHandler(
    private val fragment: OrganizationFragment
) : (Int) -> Unit {

    override fun invoke(errorCode: Int) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        fragment.activity?.showSnackbar(errorCode)
    }
}
