/*
 * Sends row moves in the work-request write list to the fragment's view model, and to the
 * RecyclerView adapter when the model accepts them. Drag is reported as disabled, no ids are
 * pinned and swipes are ignored.
 */
package app.hr.ui

import androidx.viewbinding.ViewBinding
import app.support.SwipeDragCallback
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

/**
 * 근태 요청 작성 목록의 항목 이동을 처리한다.
 */
class WorkRequestWriteItemTouchCallback(private val fragment: BaseWorkRequestWriteFragment<*, *>) : SwipeDragCallback.SwipeActions {

    override fun getPinnedIds(): List<Int> {
        super.getPinnedIds()
        return emptyList()
    }

    override fun isDragEnabled(): Boolean = false

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Rows move on screen only when moveGroup returns true; commitPending runs when the drag
        // ends.
        if (fragment.viewModel.moveGroup(fromPosition, toPosition)) {
            (fragment.binding as FragmentWorkRequestWriteBinding).recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onDragFinished() {
        fragment.viewModel.commitPending()
    }

    override fun onSwiped(position: Int) {
    }
}
