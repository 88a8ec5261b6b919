/*
 * Stores the fetched permission on the view model, keeping the old value on null.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.WorkStatusViewModel

suspend fun WorkStatusMyPermCoroutine(viewModel: WorkStatusViewModel) {
    viewModel.myPerm = viewModel.repository.requestMyPerm() ?: return
}
