/*
 * Loads the given document with an empty callback, then reloads the view model. It runs afterLoad
 * directly once those calls return, not from the load callback.
 */
package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

class DocumentReloadAction(
    private val viewModel: DocumentReadViewModel,
    private val documentId: Long,
    private val afterLoad: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        viewModel.loadDocument(documentId) {}
        viewModel.reload()
        afterLoad()
    }
}
