/*
 * Reloads the account key, with a WorkCheckToggleHandler for the same fragment as the result
 * callback.
 */
package app.hr.ui

internal class ReloadOnCompleteAction(
    private val fragment: SetWorkCheckDeviceFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.loadAccountKey(WorkCheckToggleHandler(fragment))
    }
}
