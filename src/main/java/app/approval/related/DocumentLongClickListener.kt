/*
 * Long-click listener that adds the document to the adapter's selectedDocuments and reports the
 * count and the total.
 */
package app.approval.related

import android.view.View
import kr.co.solvemex.office.network.model.approval.ResponseDocument

/**
 * A long press on a document row ticks it, when the list is in selection mode and the document
 * may be selected.
 */
class DocumentLongClickListener(
    val adapter: DocumentListAdapter,
    val document: ResponseDocument
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Returning false here leaves the long press unconsumed.
        if (!adapter.listener.isMultiSelectMode || !adapter.listener.isSelectable(document)) return false
        // A document already in the list is not added twice, though the rows still redraw and the
        // counts are still reported.
        if (!adapter.selectedDocuments.contains(document)) adapter.selectedDocuments.add(document)
        // The whole list redraws because only the document, not its row position, is known here.
        adapter.notifyDataSetChanged()
        adapter.listener.onSelectionChanged(adapter.selectedDocuments.size, adapter.itemCount)
        return true
    }
}
