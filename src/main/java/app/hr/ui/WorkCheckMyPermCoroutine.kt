/*
 * Stores the fetched permission on the view model, keeping the old value on null.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

suspend fun WorkCheckMyPermCoroutine(viewModel: WorkCheckViewModel) {
    viewModel.myPerm = viewModel.commonRepository.requestMyPerm() ?: return
}
