/*
 * Tells ListAdapter how to compare related-document lists: rows are the same document when
 * relatedDocumentNo matches, and a matched row is rebound only when the whole objects differ under
 * equals.
 */
package app.approval.related

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument

class RelatedDocumentDiffCallback: DiffUtil.ItemCallback<ResponseRelatedDocument>() {
    override fun areItemsTheSame(
        oldItem: ResponseRelatedDocument,
        newItem: ResponseRelatedDocument
    ): Boolean {
        return oldItem.relatedDocumentNo == newItem.relatedDocumentNo
    }

    override fun areContentsTheSame(
        oldItem: ResponseRelatedDocument,
        newItem: ResponseRelatedDocument
    ): Boolean {
        return oldItem == newItem
    }
}
