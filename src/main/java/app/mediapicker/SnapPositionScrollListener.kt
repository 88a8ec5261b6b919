package app.mediapicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * RecyclerView 스크롤 리스너
 *
 * @param snapHelper 스크롤 핸들러
 * @param snapMode 스크롤 방식
 * @param notifyOnScroll 스크롤 콜백 활성화 여부
 * @param listener 위치 콜백
 * @param currentPosition 시작 위치
 */
class SnapPositionScrollListener(
    private val snapHelper: PagerSnapHelper? = null,
    private val snapMode: Int = SNAP_MODE_NONE,
    private val notifyOnScroll: Boolean = true,
    private val listener: PositionListener? = null,
    private var currentPosition: Int = NO_POSITION,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In scroll mode the position is only taken once scrolling settles, so callbacks fire once
        // per fling.
        if (snapMode == SNAP_MODE_SCROLL && newState == RecyclerView.SCROLL_STATE_IDLE) {
            findSnapPosition(recyclerView).let { position ->
                updatePosition(position)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // In scroll mode this still records a first position while none is known, so the listener
        // starts in a known state.
        if (snapMode == SNAP_MODE_NONE || false == hasSnapPosition()) {
            findSnapPosition(recyclerView).let { position ->
                updatePosition(position)
            }
        }
    }

    /**
     * 아이템 위치 조회
     * @param view 스크롤 되는 뷰
     * @return 현재 아이템 위치
     */
    open fun findSnapPosition(view: RecyclerView): Int {
        val layoutManager = view.layoutManager ?: return NO_POSITION
        // Without a snap helper or a snapped view the position is reported as NO_POSITION.
        val snapView: View = snapHelper?.findSnapView(layoutManager) ?: return NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    /**
     * 선택된 아이템 존재 유무
     */
    open fun hasSnapPosition(): Boolean = NO_POSITION != currentPosition

    /**
     * 아이템 위치 변경 콜백
     * @param newPosition 선택한 아이템 위치
     */
    open fun updatePosition(newPosition: Int) {
        if (currentPosition != newPosition) {
            // 선택된 아이템 존재 유무에 따른 콜백 구분
            if ((notifyOnScroll && false == hasSnapPosition()) || hasSnapPosition()) {
                listener?.onPositionChanged(newPosition)
            }
            // Stored after the callback, so hasSnapPosition inside the callback still reflects the
            // old position.
            currentPosition = newPosition
        }
    }

    interface PositionListener {
        fun onPositionChanged(position: Int)
    }

    companion object {
        const val SNAP_MODE_NONE = 0

        const val SNAP_MODE_SCROLL = 1

        const val NO_POSITION = -1
    }
}
