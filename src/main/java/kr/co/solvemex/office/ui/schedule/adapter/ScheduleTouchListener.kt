/*
 * Decides, gesture by gesture, whether the parent may take touches from a row's inner schedule
 * list, and never consumes an event itself. A press blocks the parent when scrolling is enabled. A
 * mostly vertical move past the slop stays in the inner list unless it is a downward pull with the
 * list at its top. A horizontal move past the slop, before any vertical drag, releases the parent,
 * and so does lifting or cancelling.
 */
package kr.co.solvemex.office.ui.schedule.adapter

import androidx.recyclerview.widget.RecyclerView

class ScheduleTouchListener(private val holder: ScheduleBottomSheetAdapter.ScheduleBottomSheetViewHolder, private val touchSlop: Int) : RecyclerView.OnItemTouchListener {
    private var lastY = 0f
    private var lastX = 0f
    /**
     * This becomes true once a vertical move has been kept in the inner list, so a later pull at
     * the top edge does not hand the gesture over mid-drag; each press resets it.
     */
    private var isDragging = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean {
        when (e.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
                isDragging = false
                // 스크롤 가능한 상태면 부모가 터치를 가로채지 못하게 함
                if (holder.listener.isScrollEnabled()) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                // lastX and lastY are only set on press, so dx and dy are measured from the press
                // point; with a slop of 8, a move of dx 3 and dy 12 counts as vertical.
                val dx = e.x - lastX
                val dy = e.y - lastY
                val absDx = Math.abs(dx)
                val absDy = Math.abs(dy)

                if (absDy > touchSlop && absDy > absDx) {
                    if (dy > 0) {
                        val topEdgeReached = (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).let {
                            if (it.findFirstCompletelyVisibleItemPosition() == 0) {
                                val view = it.findViewByPosition(0)
                                view != null && view.top == 0
                            } else false
                        }
                        if (topEdgeReached) {
                            if (!isDragging) {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                                return false
                            }
                        }
                    }
                    // 그 외에는 콘텐츠 스크롤
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    isDragging = true
                    return false
                }
                if (absDx > touchSlop && !isDragging) {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                // 터치 종료 시에는 항상 차단 해제
                rv.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: android.view.MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
