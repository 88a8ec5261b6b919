package app.support

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag to reorder for lists whose owner supplies [SwipeActions]: onSwiped reports the row
 * picked up, onMove each step, onDragFinished the drop. Pinned positions neither move nor take a
 * dragged row.
 */
class SwipeDragCallback(private val actions: SwipeActions) : ItemTouchHelper.Callback() {

    interface SwipeActions {
        fun isDragEnabled(): Boolean
        fun getPinnedIds(): List<Int> = emptyList()
        fun onMove(source: Int, target: Int)
        fun onSwiped(position: Int)
        fun onDragFinished()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.bindingAdapterPosition in actions.getPinnedIds()) 0
        else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0)

    override fun isLongPressDragEnabled(): Boolean = actions.isDragEnabled()

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (target.bindingAdapterPosition in actions.getPinnedIds()) return false
        actions.onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            actions.onSwiped(viewHolder.bindingAdapterPosition)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        actions.onDragFinished()
    }
}
