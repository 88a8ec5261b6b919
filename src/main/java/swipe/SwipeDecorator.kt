/*
 * Paints a swipe background and an optional icon on the canvas it was built with. The colours and
 * icons must be set before decorate runs.
 */
package swipe

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws behind a row being swiped: the right colour and icon while it moves right, the left ones
 * while it moves left, the icon centred vertically at the row's uncovered edge.
 */
class SwipeDecorator(
    private val canvas: Canvas,
    private val recyclerView: RecyclerView,
    private val viewHolder: RecyclerView.ViewHolder,
    private val dX: Float,
    private val dY: Float,
    private val actionState: Int,
    private val isCurrentlyActive: Boolean
) {
    var rightBackgroundColor = 0
    var rightIconId = 0
    var leftBackgroundColor = 0
    var leftIconId = 0

    fun decorate() {
        // Dragging and idle states, and a row that has not moved, draw nothing.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || dX == 0f) return
        val item = viewHolder.itemView
        val right = dX > 0
        val paint = Paint().apply { color = if (right) rightBackgroundColor else leftBackgroundColor }
        // For a left swipe, dX is negative. A right edge of 1080 and a dX of -200 fill 880 to
        // 1080.
        val left = if (right) item.left.toFloat() else item.right + dX
        canvas.drawRect(left, item.top.toFloat(), if (right) item.left + dX else item.right.toFloat(), item.bottom.toFloat(), paint)
        val iconId = if (right) rightIconId else leftIconId
        // An id of 0 means no icon, and a drawable that cannot be loaded ends drawing after the
        // background.
        val icon = if (iconId == 0) null else ContextCompat.getDrawable(recyclerView.context, iconId) ?: return
        icon ?: return
        // Centres the icon vertically. A 120 px row with a 48 px icon gives 36, and the same gap
        // is used from the row's side edge.
        val margin = (item.height - icon.intrinsicHeight) / 2
        val top = item.top + margin
        val iconLeft = if (right) item.left + margin else item.right - margin - icon.intrinsicWidth
        icon.setBounds(iconLeft, top, iconLeft + icon.intrinsicWidth, top + icon.intrinsicHeight)
        icon.draw(canvas)
    }
}
