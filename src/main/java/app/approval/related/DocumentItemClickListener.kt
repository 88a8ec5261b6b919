/*
 * Row click listener of DocumentListAdapter. Its mode is fixed when the listener is created, not
 * read at click time.
 */
package app.approval.related

import android.view.View
import kr.co.solvemex.office.network.model.approval.ResponseDocument

/**
 * A tap on a document row: in selection mode it ticks the row's box (when the document may be
 * selected), otherwise it opens the document.
 */
class DocumentItemClickListener(
    val multiSelect: Boolean,
    val holder: DocumentListAdapter.DocumentViewHolder,
    val adapter: DocumentListAdapter,
    val document: ResponseDocument
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (multiSelect) {
            // performClick toggles the box and runs its own click listener, so a row tap and a
            // direct tick follow one path. A disabled box makes the tap do nothing.
            if (holder.binding.selectCheckBox.isEnabled) holder.binding.selectCheckBox.performClick()
        } else {
            adapter.listener.onItemClick(document)
        }
    }
}
