/*
 * An ItemTouchHelper callback for vertical drag reordering, with swiping turned off. It turns
 * touch events into calls on a SwipeActions object, which owns the list data.
 */
package app.support

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag to reorder a list; rows at [SwipeActions.getPinnedIds] positions stay put. The
 * actions hear which row was picked up, each move, and the drop.
 */
class SwipeDragCallback(private val actions: SwipeActions) : ItemTouchHelper.Callback() {

    /**
     * Every position passed in is a binding-adapter position.
     */
    interface SwipeActions {
        fun isDragEnabled(): Boolean
        /**
         * By default nothing is pinned.
         */
        fun getPinnedIds(): List<Int> = emptyList()
        /** The row at [position] was picked up. */
        fun onSwiped(position: Int)
        fun onDragFinished()
        fun onMove(from: Int, to: Int)
    }

    /**
     * Pinned rows get no flags, so they cannot be picked up; other rows may move up or down, and
     * their swipe directions are 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.bindingAdapterPosition in actions.getPinnedIds()) 0
        else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled(): Boolean = actions.isDragEnabled()

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Refusing a pinned target keeps other rows from taking its place; for example, with
        // pinned [0] nothing can be dropped onto row 0.
        if (target.bindingAdapterPosition in actions.getPinnedIds()) return false
        // Returning true tells ItemTouchHelper that the move happened, so the actions must move
        // the data to match.
        actions.onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    /**
     * Never triggered, since no swipe directions are given.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Despite its name, onSwiped here reports the start of a drag.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) actions.onSwiped(viewHolder.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Reported after the base class has cleared the row's drag state.
        actions.onDragFinished()
    }
}
