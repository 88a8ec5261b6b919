/*
 * Binds one approval group's user slots into a RecyclerView, drawing users with the user row
 * layout and rows whose id is -1 with the empty-slot layout. getItemViewType and
 * onCreateViewHolder must agree on the GridSpanHelper.viewType codes 1 and 2, and onBindViewHolder
 * branches on the holder class they create. Each bind sets visibility, colours, margins and
 * listeners from the user's flags, the group's slotCount and readOnly, so a recycled row keeps
 * nothing from an earlier user. Drag, click and delete actions go to listener objects that receive
 * this adapter, the user or the group.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import grid.GridSpanHelper
import app.drag.ApprovalLineDragListener
import app.util4.ViewUtils
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWriteApprovalEmptyUserBinding
import kr.co.solvemex.office.databinding.ItemWriteApprovalUserBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * 결재자, 합의자, 수신부서 adapter
 */
class ApprovalLineUserAdapter(
	private val users: List<ReqResApprovalLineUser>,
	private val approvalGroup: ReqResApprovalLineGroup,
	private val readOnly: Boolean,
	private val baseNumber: Int,
	val listener: ApprovalLineAdapter.ApprovalLineListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun getItemViewType(position: Int): Int {
		// An id of -1 selects type 2, the empty-slot row; every other id is type 1.
		val viewType = when (users[position].id) {
			-1L -> 2
			else -> 1
		}
		return GridSpanHelper.viewType(viewType)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Any code other than viewType(1) falls through to the empty-slot layout, so a new type
		// would need its own branch here.
		if (viewType == GridSpanHelper.viewType(1)) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_write_approval_user, parent, false)
			return UserViewHolder(ItemWriteApprovalUserBinding.bind(view))
		} else {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_write_approval_empty_user, parent, false)
			return EmptyUserViewHolder(ItemWriteApprovalEmptyUserBinding.bind(view))
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is UserViewHolder) {
			val user = users[position]
			// A group without an approval type is treated as having one slot.
			val slotCount = approvalGroup.approvalType?.slotCount ?: 1
			holder.binding.numberText.run {
				// The number is baseNumber plus position, so with baseNumber 3 the row at position
				// 2 shows 5; it is hidden in read-only mode and in two-slot groups.
				visibility = if (readOnly || slotCount == 2) View.GONE else View.VISIBLE
				text = (baseNumber + position).toString()
			}
			holder.binding.infoLayout.orientation = if (slotCount == 1) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
			holder.binding.nameText.run {
				text = if (user.isDelete) context.getString(R.string.approval_user_delete_msg) else user.userName
				// Deleted, changed or inactive users are greyed, and a deleted user shows a fixed
				// message instead of the name.
				setTextColor(context.getColor(if (user.isDelete || user.isChangedNode || !user.isActive) R.color.northTwo else R.color.black))
			}
			holder.binding.restText.visibility = if (user.isRest) View.VISIBLE else View.GONE
			holder.binding.positionText.run {
				// Deleted users get no position text and changed nodes get the change message.
				// Otherwise position and node name are joined by two spaces and trimmed, so a user
				// with neither ends up with empty text and the view is hidden below.
				text = when {
					user.isDelete -> ""
					user.isChangedNode -> context.getString(R.string.approval_user_change_msg)
					else -> "${user.position}  ${user.nodeName}".trim()
				}
				setTextColor(context.getColor(when {
					user.isChangedNode -> R.color.annotation
					user.isDelete || !user.isActive -> R.color.northTwo
					else -> R.color.black
				}))
				visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
			}
			holder.binding.tagLayout.run {
				// The tag row shows only when at least one of its children is visible. Its margins
				// then follow the orientation: a 10dp left gap beside the name for one slot, a 5dp
				// top gap below it otherwise.
				visibility = if (holder.binding.restText.visibility == View.VISIBLE || holder.binding.positionText.visibility == View.VISIBLE) View.VISIBLE else View.GONE
				if (visibility == View.VISIBLE) {
					(layoutParams as LinearLayout.LayoutParams).leftMargin = if (slotCount == 1) ViewUtils.dpToPxTruncated(10) else 0
					(layoutParams as LinearLayout.LayoutParams).topMargin = if (slotCount == 1) 0 else ViewUtils.dpToPxTruncated(5)
				}
			}
			holder.binding.background.setBackgroundResource(if (user.isDelete || user.isChangedNode || !user.isActive) R.drawable.bg_rect_grayishtwo_line else R.drawable.bg_rect_white_line)
			holder.binding.dragHandle.run {
				// The handle is hidden if the group forbids changes, if the user is not movable,
				// is deleted, changed or inactive, or if the user is the logged-in user; that last
				// check compares officeUserNo as a string with userNo.
				visibility = if (!approvalGroup.isAllowChangeApprover || !user.isMovable || user.isDelete || user.isChangedNode || !user.isActive || user.officeUserNo.toString() == OfficeApp.loginUserData.userNo) View.GONE else View.VISIBLE
			}
			holder.binding.rowLayout.run {
				// 드래그핸들 안보이면 드래그 비활성화
				tag = user.officeUserNo
				// Drag behaviour follows the handle's visibility, so the handle must be set before
				// this block. Without a handle the row ignores drags and long clicks, and only
				// deleted, changed or inactive users get a click listener.
				if (holder.binding.dragHandle.visibility == View.GONE) {
					setOnDragListener(IgnoreDragListener.INSTANCE)
					setOnLongClickListener(null)
					if (user.isDelete || user.isChangedNode || !user.isActive) {
						setOnClickListener(ApprovalUserClickListener(user, this, this@ApprovalLineUserAdapter, 0))
					} else {
						setOnClickListener(null)
					}
				} else {
					// With a visible handle, the row accepts drops through
					// ApprovalLineDragListener bound to this adapter's listener.
					setOnDragListener(ApprovalLineDragListener(listener))
					setOnLongClickListener(IgnoreLongClickListener.INSTANCE)
					setOnClickListener(null)
				}
			}
			holder.binding.deleteButton.run {
				// By operator precedence this reads (isAllowChangeApprover && isDeletable) ||
				// isDelete || isChangedNode || !isActive. A deleted user therefore shows the
				// button even in a group that forbids changes.
				visibility = if (approvalGroup.isAllowChangeApprover && user.isDeletable || user.isDelete || user.isChangedNode || !user.isActive) View.VISIBLE else View.GONE
				setOnClickListener(RequestClickListener(this@ApprovalLineUserAdapter, user, 0))
			}
		} else if (holder is EmptyUserViewHolder) {
			val slotCount = approvalGroup.approvalType?.slotCount ?: 1
			// countText starts hidden and becomes INVISIBLE to keep its space in editable
			// single-slot groups. It is made visible only in the block below.
			holder.binding.countText.visibility = View.GONE
			if (!readOnly && slotCount == 1) {
				holder.binding.countText.visibility = View.INVISIBLE
			}
			holder.binding.addLayout.setOnClickListener(ApprovalGroupClickListener(this, approvalGroup, 0))
			holder.binding.hintText.visibility = if (readOnly && slotCount == 1) View.VISIBLE else View.GONE
			holder.binding.countText.run {
				if (!readOnly && approvalGroup.approvalType?.isApproverType == true) {
					// This counts the real users other than the current user in
					// approvalGroup.approvalUsers, not in this adapter's list. If that list holds
					// only the current user and an empty slot, the count is 0 and the slot shows
					// baseNumber.
					if (approvalGroup.approvalUsers.count { it.id != -1L && it.officeUserNo != listener.getCurrentUserNo() } == 0) {
						visibility = View.VISIBLE
						text = baseNumber.toString()
					}
				}
			}
		}
	}

	/**
	 * Exposes the bound group's number to code that holds this adapter.
	 */
	val groupNo: Int get() {
		return approvalGroup.groupNo
	}

	override fun getItemCount(): Int {
		return users.size
	}

	class UserViewHolder(val binding: ItemWriteApprovalUserBinding) : RecyclerView.ViewHolder(binding.root) {
		companion object {
			const val TYPE_USER = 0
		}
	}

	class EmptyUserViewHolder(val binding: ItemWriteApprovalEmptyUserBinding) : RecyclerView.ViewHolder(binding.root)
}
