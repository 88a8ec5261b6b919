/*
 * Lists related documents in a RecyclerView, one row per document, with its code as the title and
 * an action button. Rows are inflated from the item binding. Binding a row sends title clicks to
 * onItemClick and button clicks to onDeleteClick on the listener. RelatedDocumentDiffCallback
 * decides which rows change when a new list is submitted. The listener is asked about selection
 * mode only while a row binds, so a mode change shows only once the rows are bound again.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemRelatedDocumentBinding
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument

class RelatedDocumentAdapter(
    deletable : Boolean,
    listener : RelatedDocumentListener
): ListAdapter<ResponseRelatedDocument, RelatedDocumentAdapter.RelatedDocumentViewHolder>(RelatedDocumentDiffCallback()) {
    val deletable : Boolean = deletable

    @JvmField
    val listener : RelatedDocumentListener = listener

    /** The list of a document being written: a row's button takes the document off the list. */
    constructor(deletable: Boolean, onDelete: (ResponseRelatedDocument) -> Unit) : this(deletable, object : RelatedDocumentListener {
        // Title clicks do nothing in lists built with this constructor.
        override fun onItemClick(relatedDocument: ResponseRelatedDocument) {}
        override fun onDeleteClick(relatedDocument: ResponseRelatedDocument) = onDelete(relatedDocument)
        // This is always false here, so the button's visibility in these lists rests only on
        // deletable.
        override fun isSelectionMode(): Boolean = false
    })

    class RelatedDocumentViewHolder(itemview: ItemRelatedDocumentBinding): RecyclerView.ViewHolder(itemview.root) {
        val binding = itemview
    }

    interface RelatedDocumentListener {
        fun onItemClick(relatedDocument: ResponseRelatedDocument)
        fun onDeleteClick(relatedDocument: ResponseRelatedDocument)
        fun isSelectionMode(): Boolean
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedDocumentViewHolder {
        val binding = ItemRelatedDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedDocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedDocumentViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            titleText.text = item.documentCode
            // Each listener captures the item from this bind, so a recycled row reports the
            // document it was last bound to.
            titleText.setOnClickListener { listener.onItemClick(item) }

            // The delete button is only shown for deletable lists outside selection mode
            actionButton.visibility = if(!listener.isSelectionMode() && deletable) View.VISIBLE else View.GONE
            // The click handler is set even when the button is gone, since a gone button gets no
            // taps.
            actionButton.setOnClickListener { listener.onDeleteClick(item) }

        }
    }

}
