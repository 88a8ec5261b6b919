/*
 * Applies a registration result to SetWorkCheckDeviceFragment. The state is refreshed on every
 * call, and a confirmation snackbar appears only when changed is true and the fragment has an
 * activity.
 */
package app.hr.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R

internal class WorkCheckToggleHandler(
    private val fragment: SetWorkCheckDeviceFragment
) : (Boolean) -> Unit {

    override fun invoke(changed: Boolean) {
        fragment.refreshRegistrationState(changed)
        if (changed) {
            val activity = fragment.activity
            if (activity != null) {
                activity.showSnackbar(fragment.getString(R.string.check_location_registered))
            }
        }
    }
}
