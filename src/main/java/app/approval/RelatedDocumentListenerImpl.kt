/*
 * Links related-document list events to a DocumentReadFragment. Selection mode follows the
 * fragment's read-only state, and item clicks do nothing.
 */
package app.approval

import android.os.Bundle
import app.approval.related.RelatedDocumentAdapter
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument

class RelatedDocumentListenerImpl(val fragment: DocumentReadFragment) :
    RelatedDocumentAdapter.RelatedDocumentListener {
    override fun isSelectionMode() = fragment.isReadOnly()

    override fun onItemClick(item: ResponseRelatedDocument) {
    }

    override fun onDeleteClick(item: ResponseRelatedDocument) {
        // Opens a read-only DocumentReadFragment for the related document number. Its tag includes
        // that number, so each related document gets its own fragment tag.
        fragment.showFragmentWithTag(DocumentReadFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("document", ResponseDocument(item.relatedDocumentNo))
                putBoolean("readOnly", true)
            }
        }, DocumentReadFragment::class.java.name + "_${item.relatedDocumentNo}")
    }
}
