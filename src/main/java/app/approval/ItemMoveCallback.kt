/*
 * Swipe and drag handler for the write fragment's list. On a move, it asks the view model to move
 * a group, and it tells the adapter the item moved only when that call returns true. When a drag
 * finishes, it commits the pending changes.
 */
package app.approval

import app.support.SwipeDragCallback
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

/** 목록 항목 드래그 이동 콜백 */
class ItemMoveCallback(
    private val fragment: DocumentWriteFragment
) : SwipeDragCallback.SwipeActions {

    private val viewModel: DocumentWriteViewModel get() = fragment.viewModel

    /**
     * Drag is reported as disabled, no ids are pinned and swipes do nothing.
     */
    override fun isDragEnabled(): Boolean = false
    override fun getPinnedIds(): List<Int> {
        super.getPinnedIds()
        return emptyList()
    }
    override fun onSwiped(index: Int) {
    }

    override fun onMove(index: Int, target: Int) {
        if (viewModel.moveGroup(index, target)) {
            fragment.binding.recyclerView.adapter?.notifyItemMoved(index, target)
        }
    }

    override fun onDragFinished() {
        viewModel.commitPending()
    }
}
