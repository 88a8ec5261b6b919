package app.approval

import app.approval.related.RelatedDocumentAdapter
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument

class RelatedDocumentListener(private val owner: DocumentWriteFragment) : RelatedDocumentAdapter.RelatedDocumentListener {

    /**
     * Items are never shown in selection mode here.
     */
    override fun isSelectionMode() : Boolean {
        return false
    }

    /**
     * A click removes the clicked related document; a null list is skipped,
     * but the refresh still runs.
     */
    override fun onItemClick(item : ResponseRelatedDocument) {
        val model = owner.viewModel
        model.relatedDocuments?.removeIf { it === item }
        model.updateRelatedDocuments()
    }

    override fun onDeleteClick(item : ResponseRelatedDocument) {
    }

}
