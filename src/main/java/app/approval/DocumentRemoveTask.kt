package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

/**
 * Task to delete a related document, refresh the view model and then call [callback]
 */
class DocumentRemoveTask(
    @JvmField val viewModel: DocumentReadViewModel,
    @JvmField val callback: () -> Unit,
    @JvmField val documentId: Long
) : Function0<Unit> {

    /**
     * The local list is changed first so updateRelatedDocuments sees the removal before the
     * document is reloaded. When the list is null only the refresh runs.
     */
    override fun invoke() {
        // Every entry with this document number is removed, duplicates included.
        viewModel.relatedDocuments?.removeIf { it.relatedDocumentNo == documentId }
        viewModel.updateRelatedDocuments()
        viewModel.reload()
        callback()
    }
}
