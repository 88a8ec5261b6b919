/*
 * Implements the related-document list listener for the read screen. A row tap builds a new
 * DocumentReadFragment whose argument document carries only the related document's number, and
 * shows it with a tag of its own.
 */
package app.approval

import android.os.Bundle
import app.approval.related.RelatedDocumentAdapter
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument

/**
 * The documents that link to the one being read: a tapped title opens that document read-only;
 * the list offers no delete.
 */
class LinkedDocumentClickCallback(
    private val fragment: DocumentReadFragment
) : RelatedDocumentAdapter.RelatedDocumentListener {

    override fun isSelectionMode(): Boolean = true

    override fun onItemClick(relatedDocument: ResponseRelatedDocument) {
        val next = DocumentReadFragment()
        next.arguments = Bundle().apply {
            // Only the number is filled in the ResponseDocument passed to the new screen.
            putParcelable("document", ResponseDocument(relatedDocument.relatedDocumentNo))
            putBoolean("readOnly", true)
        }
        // The tag ends with the number, so each linked document gets its own tag, e.g. the class
        // name followed by "_42" for number 42.
        fragment.showFragmentWithTag(next, tag = DocumentReadFragment::class.java.name + "_" + relatedDocument.relatedDocumentNo)
    }

    /**
     * Delete is a no-op here.
     */
    override fun onDeleteClick(relatedDocument: ResponseRelatedDocument) {}
}
