/*
 * Keeps a DocumentListAdapter's selectedDocuments in step with a row checkbox: after the tap
 * toggles the box, the document is added or removed, every row is rebound, and the listener
 * receives the selected count and the total count.
 */
package app.approval.related

import android.view.View
import android.widget.CheckBox
import kr.co.solvemex.office.network.model.approval.ResponseDocument

class DocumentCheckListener(
    val owner: DocumentListAdapter,
    val document: ResponseDocument
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val isChecked = (view as CheckBox).isChecked
        if (isChecked) {
            owner.selectedDocuments.add(document)
        } else {
            owner.selectedDocuments.remove(document)
        }
        owner.notifyDataSetChanged()
        owner.listener.onSelectionChanged(owner.selectedDocuments.size, owner.itemCount)
    }
}
