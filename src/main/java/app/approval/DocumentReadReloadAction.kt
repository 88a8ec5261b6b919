/*
 * Reloads related documents for the current document id, which is null when none is loaded, and
 * then reloads the viewModel.
 */
package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

class DocumentReadReloadAction(
    val viewModel: DocumentReadViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            loadRelatedDocuments(mutableDocument.value?.id)
            reload()
        }
    }
}
