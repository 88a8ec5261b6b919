/*
 * Shows an error string resource as a snackbar on the fragment's activity, if one is attached.
 */
package app.hr.ui

import app.util3.showSnackbar

class ErrorToastCallback(
    private val fragment: VacationRequestFragment
): (Int) -> Unit {

    override fun invoke(error: Int) {
        fragment.activity?.showSnackbar(error)
    }

}
