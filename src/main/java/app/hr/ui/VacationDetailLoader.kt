/*
 * Ignores the received id and asks the view model to cancel, passing success and toast handlers.
 */
package app.hr.ui

class VacationDetailLoader(private val fragment: VacationDetailFragment) : (Int) -> Unit {
    override fun invoke(loaderId: Int) {
        val viewModel = fragment.viewModel
        viewModel.cancel(
            VacationCancelSuccessHandler(fragment),
            ToastMessageHandler(fragment)
        )
    }
}
