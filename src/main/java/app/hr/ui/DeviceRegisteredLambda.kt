/*
 * Receives a device registration result and refreshes the fragment's registration state with it.
 * It shows a confirmation snackbar only when the device is registered.
 */
package app.hr.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class DeviceRegisteredLambda(
    private val fragment: SetWorkCheckDeviceFragment
) : Function1<Boolean, Unit> {
    override fun invoke(deviceRegistered: Boolean) {
        fragment.run {
            refreshRegistrationState(deviceRegistered)
            if (deviceRegistered) {
                activity?.showSnackbar(getString(R.string.registered_work_check_device))
            }
        }
    }
}
