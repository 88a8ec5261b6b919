/*
 * Handles a row click for one of two adapters, chosen by kind. Kind 0 passes the argument to the
 * related-document adapter's listener. Any other kind treats the clicked view as a check box and
 * adds the file or folder to, or removes it from, the file adapter's selection set.
 */
package app.approval.related

import android.view.View
import android.view.View.OnClickListener
import android.widget.CheckBox
import androidx.recyclerview.widget.ListAdapter
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import app.filebrowser.FileListAdapter

class ApprovalItemClickListener(
    val target: ListAdapter<*, *>,
    val argument: Any,
    val kind: Int
) : OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as RelatedDocumentAdapter).listener.onItemClick(
                    argument as ResponseRelatedDocument
                )
            }
            else -> {
                target as FileListAdapter
                argument as ResponseFileOrDir

                // The check box has already toggled by the time this listener runs, so checked
                // means the item was just selected; the listener then hears the new count against
                // the total, for example 2 of 5.
                if ((v as CheckBox).isChecked) {
                    target.selectedItems.add(argument)
                }
                else {
                    target.selectedItems.remove(argument)
                }
                target.notifyDataSetChanged()
                target.listener.onSelectionChanged(
                    target.selectedItems.size, target.itemCount
                )
            }
        }
    }
}
