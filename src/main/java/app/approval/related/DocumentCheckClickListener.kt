/*
 * Handles clicks on a document row's favorite checkbox: in multi-select mode it forwards the click
 * to the row's selection checkbox, and otherwise it reports a favorite click to the adapter's
 * listener.
 */
package app.approval.related

import android.view.View
import android.widget.CheckBox
import kr.co.solvemex.office.network.model.approval.ResponseDocument

class DocumentCheckClickListener(
    val multiSelect: Boolean,
    val holder: DocumentListAdapter.DocumentViewHolder,
    val adapter: DocumentListAdapter,
    val document: ResponseDocument
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (multiSelect) {
            val checkBox = v as CheckBox
            // This inverts the checked state the checkbox has when the click is handled. The
            // selection click is forwarded only when the selection checkbox is enabled.
            val nextState = !checkBox.isChecked
            checkBox.isChecked = nextState
            if (holder.binding.selectCheckBox.isEnabled) {
                holder.binding.selectCheckBox.performClick()
            }
        } else {
            adapter.listener.onFavoriteClick(document)
        }
    }
}
