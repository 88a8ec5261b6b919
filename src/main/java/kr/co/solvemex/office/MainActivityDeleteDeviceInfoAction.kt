/*
 * Calls the auth repository's revoke, giving it a MainActivityRevokeTokenAction as the callback.
 */
package kr.co.solvemex.office

class MainActivityDeleteDeviceInfoAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel
            .authRepository
            .revoke(MainActivityRevokeTokenAction(activity))
    }
}
