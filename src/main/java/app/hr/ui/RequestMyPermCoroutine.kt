/*
 * Fetches the repository's requestMyPerm result and sets it on mutableMyPerm, unless that result
 * is null.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.WorkRequestListViewModel

suspend fun requestMyPermCoroutine(viewModel: WorkRequestListViewModel) {
    val liveData = viewModel.mutableMyPerm
    val data = viewModel.repository.requestMyPerm() ?: return
    liveData.value = data
}
