/*
 * Shows approval-line groups in a RecyclerView, where each row is either a summary of the current
 * user's own entry in the group or a group card with an order number, drag handle, delete button
 * and a nested grid of the other approvers. Each bind reads edit mode, the current user number and
 * the route kind from the callback. The whole callback is handed on to a new
 * ApprovalLineUserAdapter for the nested grid. The row's drag handle gets an
 * ApprovalLineTouchListener built from this adapter and holder, and the nested grid's drop events
 * go to the nested adapter's listener.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.approval.ApprovalClickHandler
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.drag.ApprovalLineDragListener
import app.util4.ViewUtils
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWriteApprovalLineBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * MultiItemDiffCallback with type 0 treats two groups as the same item when their groupNo matches,
 * and as unchanged when they are equal.
 */
class ApprovalLineAdapter(
    val dragHelper: ItemTouchHelper,
    val callback: ApprovalLineAdapter.ApprovalLineListener
) : ListAdapter<ReqResApprovalLineGroup, ApprovalLineAdapter.ApprovalLineViewHolder>(MultiItemDiffCallback<ReqResApprovalLineGroup>(0)) {

    /**
     * In this file only isEditable, getCurrentUserNo and approvalLines are called; the rest is
     * reached through the nested user adapter, which receives this same callback.
     */
    interface ApprovalLineListener {
        fun isEditable(): Boolean
        fun getCurrentUserNo(): Long
        fun getApprovalUser(groupNo: Int, position: Int): ReqResApprovalLineUser?
        fun addApprover(groupNo: Int, reference: String, loc: Long)
        fun moveApprover(groupNo: Int, loc: Long, order: Int)
        fun setApprovalType(approvalType: ApprovalLineType?, groupNo: Int)
        fun indexOfApprover(groupNo: Int, officeUserNo: Long): Int
        fun replaceApprover(groupNo: Int, fromIndex: Int, toIndex: Int, compareUser: ReqResApprovalLineUser?)
        val approvalLines: ApprovalRouteKind?
        fun removeGroup(groupNo: Int)
        fun setLineTitle(title: String?)
    }

    class ApprovalLineViewHolder(val binding: ItemWriteApprovalLineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApprovalLineViewHolder {
        val binding: ItemWriteApprovalLineBinding = ItemWriteApprovalLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApprovalLineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApprovalLineViewHolder, position: Int) {
        val group: ReqResApprovalLineGroup = getItem(position)

        // Edit mode is read at bind time, so rows change only after they are rebound.
        val editable: Boolean = callback.isEditable()
        val approvalType: ApprovalLineType? = group.approvalType
        // A group with no approvalType hides both the summary and the card (see the else branch).
        if (approvalType != null) {
            // 그룹 결재자 중 현재 사용자 찾기
            val approver: ReqResApprovalLineUser? = group.approvalUsers.find { user ->
                user.officeUserNo == callback.getCurrentUserNo()
            }
            holder.binding.approverLayout.visibility = if (approver != null) VISIBLE else GONE

            if (approver != null) {
                holder.binding.approverTypeText.text = holder.binding.approverTypeText.context.getString(approvalType.nameResId)
                holder.binding.approverNameText.text = approver.userName
                holder.binding.approverNodeText.text = approver.nodeName
                holder.binding.approverPositionText.text = approver.position
            }

            val vx = holder.binding.groupLayout
            // In edit mode, a group that contains the current user shows only the summary and no
            // card. In read-only mode, the summary and the card can both be visible.
            if (editable && approver != null) {
                vx.visibility = GONE
            } else {
                (vx.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, ViewUtils.dpToPxTruncated(10), 0, 0)
                vx.visibility = VISIBLE

                holder.binding.orderText.apply {
                    // The order number appears only for approver-type groups that are available
                    // for the current route. all() is true on an empty list, so an empty group,
                    // like a group made up only of the current user, gets INVISIBLE, which keeps
                    // its space.
                    if (approvalType.isAvailableFor(callback.approvalLines) && approvalType.isApproverType) {
                        val currentUserNo: Long = callback.getCurrentUserNo()
                        val all: Boolean = group.approvalUsers.all { user -> user.officeUserNo == currentUserNo }
                        if (all) {
                            this.visibility = INVISIBLE
                        } else {
                            this.visibility = VISIBLE
                            text = group.approvalOrder.toString()
                        }
                    } else {
                        this.visibility = GONE
                    }
                }

                holder.binding.dragHandle.apply {
                    // The touch listener is attached even when the handle is GONE.
                    visibility = if (editable && group.movable()) VISIBLE else GONE
                    setOnTouchListener(ApprovalLineTouchListener(this@ApprovalLineAdapter, holder))
                }

                holder.binding.typeText.setText(approvalType.nameResId)

                holder.binding.deleteButton.apply {
                    // Every user must be deletable (vacuously true for an empty group), the group
                    // itself must allow deletion, and edit mode must be on.
                    val allDeletable: Boolean = group.approvalUsers.all { user -> user.isDeletable }
                    visibility = if (editable && allDeletable && group.deletable()) VISIBLE else GONE
                    setOnClickListener(ApprovalClickHandler(this@ApprovalLineAdapter, group, 1))
                }

                // This reads the delete button's visibility that was just set above, so it must
                // stay after that block.
                holder.binding.groupLayout.setBackgroundResource(if (holder.binding.deleteButton.visibility == VISIBLE) R.drawable.approval_line_group2 else R.drawable.approval_line_group1)

                // A new GridLayoutManager and a new nested adapter are built on every bind, so a
                // recycled row keeps no nested state. The list's tag carries this group's groupNo.
                holder.binding.userList.apply {
                    tag = group.groupNo
                    // slotCount is the grid's span count; with exactly 2 slots the list gets a 5dp
                    // left margin.
                    val slotCount: Int = approvalType.slotCount
                    (layoutParams as? RelativeLayout.LayoutParams)?.setMargins(if (slotCount == 2) ViewUtils.dpToPxTruncated(5) else 0, 0, 0, 0)
                    val currentUserNo: Long = this@ApprovalLineAdapter.callback.getCurrentUserNo()
                    layoutManager = GridLayoutManager(context, slotCount)

                    // The current user is left out of the grid because that user is shown in the
                    // summary layout instead.
                    val tempUsers: List<ReqResApprovalLineUser> = group.approvalUsers.filter { user -> user.officeUserNo != currentUserNo }
                    val approvalUserAdapter = ApprovalLineUserAdapter(tempUsers, group, approvalType.isAvailableFor(callback.approvalLines), group.approvalOrder, callback)
                    // The drag listener wraps this bind's nested adapter listener, so drops on
                    // this grid reach this group's adapter.
                    setOnDragListener(ApprovalLineDragListener(approvalUserAdapter.listener))
                    adapter = approvalUserAdapter
                }
            }
        } else {
            holder.binding.approverLayout.visibility = GONE
            holder.binding.groupLayout.visibility = GONE
        }
    }
}
