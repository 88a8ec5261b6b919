/*
 * Starts the organization tree load, sending its results to OrganizationMerger and progress to
 * onError. A null handle returns before assignment and keeps the previous disposables.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

suspend fun BaseWorkRequestWriteViewModel.requestOrganizationList(onError: (Int) -> Unit) {
    disposables = commonRepository.loadOrganizationTree(
        onCompleted = OrganizationMerger(this@requestOrganizationList)::fromLists,
        onProgress = onError,
    ) ?: return
}
