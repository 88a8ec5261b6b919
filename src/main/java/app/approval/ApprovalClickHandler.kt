/*
 * Turns a click into one of four actions, chosen by the kind code given at construction, and casts
 * target and item to the classes that code expects. Code 0 opens a single-choice dialog of member
 * names for a document form field. Code 1 removes an approval line group through the adapter's
 * callback. Code 2 keeps a mail list's selection in step with a checkbox. Any other code forwards
 * a vacation item to its holder's listener. A target or item of the wrong class fails with
 * ClassCastException when clicked.
 */
package app.approval

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.adapter.SubmitVacationAdapter
import app.approval.related.ApprovalLineAdapter
import app.board.model.MailItem
import app.hr.SubmitVacation
import app.mail3.MailListAdapter
import app.util3.showSingleChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.hr.ResponseMember

class ApprovalClickHandler(private val target: Any, private val item: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = item as DocumentWriteFragment
                // The index is -1 when no member's nodeName equals the clicked label's text.
                val index = (target as List<ResponseMember>).indexOfFirst {
                    it.nodeName == (v as TextView).text
                }
                fragment.showSingleChoiceDialog(
                    R.string.field_form,
                    target.map { it.nodeName.orEmpty() }.toTypedArray(),
                    index, DocumentWriteActionHandler(fragment)
                )
            }
            1 -> {
                val adapter = target as ApprovalLineAdapter
                val entry = item as ReqResApprovalLineGroup
                adapter.callback.removeGroup(entry.groupNo)
            }
            2 -> {
                val adapter = target as MailListAdapter
                val item = item as MailItem
                if ((v as CheckBox).isChecked) {
                    adapter.selectedItems.add(item)
                } else {
                    adapter.selectedItems.remove(item)
                }
                adapter.notifyDataSetChanged()
                // Reports the selection size against the adapter's total item count, for example 3
                // selected of 20 rows.
                adapter.listener.onPositionChanged(adapter.selectedItems.size, adapter.itemCount)
            }
            else -> {
                val holder = target as SubmitVacationAdapter.SubmitViewHolder
                val item = item as SubmitVacation
                holder.listener.onItemClick(item)
            }
        }
    }
}
