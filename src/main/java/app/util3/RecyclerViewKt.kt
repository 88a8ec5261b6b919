/*
 * List setup used by the screens: paging when the end is reached, lists that leave scrolling to
 * the enclosing screen, and a divider decoration. DividerDecoration reserves the line's space in
 * getItemOffsets and paints into that space in onDraw. Both apply the same position rules, so the
 * lines fall exactly in the gaps.
 */
package app.util3

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.density.DensityUtils
import kr.co.solvemex.office.R

/** The scroll-end listener of [RecyclerViewUtil.addOnScrollEndListener], as FileListFragment calls it. */
fun RecyclerView.setOnLoadMoreListener(onLoadMore: (Int) -> Unit) = RecyclerViewUtil.addOnScrollEndListener(this, onLoadMore)

/** A list shown inside a scrolling screen: the screen scrolls, the list does not. */
fun RecyclerView.initRecyclerView() {
    // The list stops taking part in nested scrolling, so only the enclosing scroll view moves.
    isNestedScrollingEnabled = false
}

/**
 * A 1 dp divider line between rows, [insetDp] in from both sides; [top] adds one above the first
 * row and [bottom] one under the last.
 */
class DividerDecoration(
    private val top: Boolean,
    private val bottom: Boolean,
    private val insetDp: Int
) : RecyclerView.ItemDecoration() {
    /**
     * At least 1 px, so a screen where 1 dp rounds to 0 still gets a line.
     */
    private val height = DensityUtils.dpToPxFloat(1f).toInt().coerceAtLeast(1)
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter this is -1, and then a row gets a bottom line only when bottom is set.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (top && position == 0) height else 0
        // Example: 3 rows with bottom false gives rows 0 and 1 a line and row 2 none.
        outRect.bottom = if (position < last || bottom) height else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is read on every draw, so a theme change is picked up.
        paint.color = ContextCompat.getColor(parent.context, R.color.recyclerview_divider)
        val inset = DensityUtils.dpToPxFloat(insetDp.toFloat())
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Each line is drawn into the space that getItemOffsets reserved above row 0 and below
            // each row.
            if (top && position == 0) c.drawRect(left, child.top - height.toFloat(), right, child.top.toFloat(), paint)
            if (position < last || bottom) c.drawRect(left, child.bottom.toFloat(), right, child.bottom + height.toFloat(), paint)
        }
    }
}
