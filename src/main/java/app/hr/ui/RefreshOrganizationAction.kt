/*
 * Asks the device fragment's view model to load the account key, with a DeviceRegisteredLambda on
 * the same fragment as callback.
 */
package app.hr.ui

class RefreshOrganizationAction(private val fragment: SetWorkCheckDeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadAccountKey(DeviceRegisteredLambda(fragment))
    }
}
