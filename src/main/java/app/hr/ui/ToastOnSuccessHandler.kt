/*
 * Shows the work-check success snackbar only for true results. False, or a fragment with no
 * activity, shows nothing.
 */
package app.hr.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ToastOnSuccessHandler(private val fragment: WorkCheckFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.activity?.apply {
                showSnackbar(R.string.hrwork_check_ok)
            }
        }
    }
}
