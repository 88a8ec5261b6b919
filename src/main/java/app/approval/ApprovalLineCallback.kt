package app.approval

import app.support.SwipeDragCallback

/**
 * 결재선 목록의 끌어 옮기기 콜백.
 *
 * 뷰 모델이 옮기기를 받아들인 경우에만 어댑터에 이동을 알린다.
 */
class ApprovalLineCallback(
    val fragment: ChangeApprovalLineFragment,
) : SwipeDragCallback.SwipeActions {

    override fun getPinnedIds(): List<Int> = emptyList()

    /**
     * Dragging is off here, so onMove only runs if the drag helper is enabled elsewhere.
     */
    override fun isDragEnabled(): Boolean = false

    override fun onSwiped(position: Int) { /* 스와이프 미사용 */ }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        with(fragment) {
            // The adapter is told about the move only when the view model accepts it, which keeps
            // both in step.
            if (viewModel.moveGroup(fromPosition, toPosition)) {
                binding!!.recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            }
        }
    }

    override fun onDragFinished() = with(fragment) {
        // Pending moves are committed once, at drag end, not on every step.
        viewModel.commitPending()
    }
}
