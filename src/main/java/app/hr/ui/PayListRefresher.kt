/*
 * Revokes authorization through the pay list view model's auth repository, passing the given
 * callback along wrapped in UnitCallback.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.PayListViewModel

class PayListRefresher(
    private val viewModel: PayListViewModel,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.authRepository.revoke(UnitCallback(callback))
    }
}
