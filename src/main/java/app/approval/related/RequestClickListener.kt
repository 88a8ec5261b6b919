/*
 * Click listener whose owner and item are untyped and cast by kind. Kinds other than 0 and 2
 * ignore the click.
 */
package app.approval.related

import android.view.View
import app.selection.SelectAdapter
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * Click on a row that stands for one item. Kind 0 is an approver's delete button. Kind 2 is a [SelectAdapter] row: the item becomes the
 * adapter's selection, the rows are redrawn and the adapter's listener, if any, is told.
 */
class RequestClickListener(
    private val owner: Any,
    private val item: Any?,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The SelectAdapter cast cannot check its type argument at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            // The delete button of an approver: the line's listener confirms and takes the user
            // off the group.
            0 -> (owner as ApprovalLineUserAdapter).run {
                // For kind 0, item must be a ReqResApprovalLineUser; null or any other type fails
                // the cast. The group number comes from the adapter.
                val user = item as ReqResApprovalLineUser
                listener.addApprover(groupNo, user.userName, user.officeUserNo)
            }
            2 -> (owner as SelectAdapter<Any?>).run {
                // selectedItem is set even when the item is null. Every row then redraws, so the
                // old mark clears as the new one appears, and a null listener is skipped.
                selectedItem = item
                notifyDataSetChanged()
                listener?.onItemSelected(item)
            }
        }
    }
}
