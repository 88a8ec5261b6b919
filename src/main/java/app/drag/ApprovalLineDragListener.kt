/*
 * Handles drops of approver rows between or within approval-line lists. The dragged view travels
 * as the event's local state: its parent RecyclerView identifies the source group and its Long tag
 * identifies the approver. The drop target is resolved to a list and an insertion index, and the
 * listener is asked to move the approver within one group or hand it to another. Every path
 * returns true, so the drag is always treated as handled.
 */
package app.drag

import android.view.DragEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.approval.related.ApprovalLineAdapter
import app.approval.related.ApprovalLineUserAdapter

class ApprovalLineDragListener(
  @JvmField
  val listener: ApprovalLineAdapter.ApprovalLineListener
) : View.OnDragListener {
  override fun onDrag(view: View?, event: DragEvent?): Boolean {
    if (view == null) {
      return true
    }

    if (event?.action == DragEvent.ACTION_DROP) {
      // A drop is ignored when the dragged view has no RecyclerView parent or no Long tag.
      val previousParent = (event.localState as? View)?.parent as? RecyclerView ?: return true
      val previousLineApprovalUser = (event.localState as? View)?.tag as? Long ?: return true

      // Dropped either on an approver row or on the list itself
      val refViewGroup = when (view) {
        is LinearLayout -> (view as? LinearLayout)?.parent as? RecyclerView
        is RecyclerView -> view
        else -> null
      } ?: return true

      val recycler = refViewGroup.adapter as? ApprovalLineUserAdapter ?: return true

      // On a row, the index is that row's approver position; on the list itself, it is the end.
      // With 4 items that gives 3 when dropping in the same list, since the dragged row is already
      // counted, and 4 when coming from another list.
      val refIndex = when (view) {
        is LinearLayout -> listener.indexOfApprover(recycler.groupNo, (view.tag as? Long) ?: return true)
        is RecyclerView -> recycler.itemCount.plus(if (refViewGroup == previousParent) -1 else 0)
        else -> null
      } ?: return true

      if (refIndex == -1) {
        return true
      }

      if (previousParent == refViewGroup) {
        listener.moveApprover(recycler.groupNo, previousLineApprovalUser, refIndex)
        return true
      }

      val previousRecycler = previousParent.adapter as? ApprovalLineUserAdapter ?: return true
      val previousIndex = listener.indexOfApprover(previousRecycler.groupNo, previousLineApprovalUser)
      if (previousIndex == -1) {
        return true
      }

      val approvalUser = listener.getApprovalUser(previousRecycler.groupNo, previousIndex) ?: return true

      // The approver object is read from the source group before the transfer, because
      // replaceApprover takes the object rather than its id.
      listener.replaceApprover(previousRecycler.groupNo, recycler.groupNo, refIndex, approvalUser)
    }

    (event?.localState as? View)?.visibility = View.VISIBLE

    return true
  }
}
