/*
 * Listeners for approval line rows. Two stateless drag helpers are shared as INSTANCE fields for
 * Java callers, and two click listeners forward to the adapter's listener.
 */
package app.approval.related

import android.content.ClipData
import android.view.DragEvent
import android.view.View
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/** A row that cannot be moved takes drops on itself without doing anything. */
class IgnoreDragListener : View.OnDragListener {
    /**
     * Returning true accepts every drag event, including ACTION_DRAG_STARTED, so this view keeps
     * receiving events for the drag without acting on them.
     */
    override fun onDrag(view: View?, event: DragEvent?): Boolean = true

    companion object {
        @JvmField
        val INSTANCE = IgnoreDragListener()
    }
}

/**
 * A long press on a movable approver starts dragging its row; the row itself travels as the local
 * state, and its tag (the office user number) tells [app.drag.ApprovalLineDragListener] who moves.
 */
class IgnoreLongClickListener : View.OnLongClickListener {
    /**
     * The clip is an empty placeholder, and flags 0 keep the drag inside this app. The returned
     * Boolean says whether the drag started, and so whether the long click counts as consumed.
     */
    override fun onLongClick(view: View): Boolean =
        view.startDragAndDrop(ClipData.newPlainText("", ""), View.DragShadowBuilder(view), view, 0)

    companion object {
        @JvmField
        val INSTANCE = IgnoreLongClickListener()
    }
}

/**
 * The row of an approver who left, moved department or was deactivated: tapping it asks whether to
 * take the approver off the line, as the delete button does.
 */
class ApprovalUserClickListener(
    private val user: ReqResApprovalLineUser,
    private val row: View,
    private val adapter: ApprovalLineUserAdapter,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Passes the adapter's group number with the user's name and office user number. The listener
     * decides what follows.
     */
    override fun onClick(view: View?) {
        adapter.listener.addApprover(adapter.groupNo, user.userName, user.officeUserNo)
    }
}

/** The empty slot of a group: opens the selection of users for that group's approval type. */
class ApprovalGroupClickListener(
    private val adapter: ApprovalLineUserAdapter,
    private val group: kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The group's own approvalType and groupNo are sent, so the selection opens for that
        // group.
        adapter.listener.setApprovalType(group.approvalType, group.groupNo)
    }
}
