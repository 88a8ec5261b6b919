/*
 * Paints one frame of a swipe background for ItemTouchHelper. A caller builds it with the values
 * its drawing callback receives, sets each side's colour and icon, then calls draw. An icon of 0
 * paints only the colour.
 */
package app.swipe

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints what lies under a row being swiped: the colour of the side it moves away from and that
 * side's action icon, centred vertically at the row's edge.
 */
class SwipeActionPainter(
    private val canvas: Canvas,
    private val recyclerView: RecyclerView,
    private val viewHolder: RecyclerView.ViewHolder,
    private val dX: Float,
    private val dY: Float,
    private val actionState: Int,
    private val isCurrentlyActive: Boolean,
) {
    /** Shown while the row moves right. */
    @ColorInt var leftColor: Int = 0
    @DrawableRes var leftIcon: Int = 0

    /** Shown while the row moves left. */
    @ColorInt var rightColor: Int = 0
    @DrawableRes var rightIcon: Int = 0

    fun draw() {
        // Dragging and a row at rest paint nothing; dX is the row's offset, positive to the right.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || dX == 0f) return
        val row = viewHolder.itemView
        val toRight = dX > 0
        val paint = Paint().apply { color = if (toRight) leftColor else rightColor }
        // The strip covers only the gap the row has opened: a row ending at 1080 px and moved left
        // by 120 paints from 960 to 1080.
        val left = if (toRight) row.left.toFloat() else row.right + dX
        val right = if (toRight) row.left + dX else row.right.toFloat()
        canvas.drawRect(left, row.top.toFloat(), right, row.bottom.toFloat(), paint)

        val iconRes = if (toRight) leftIcon else rightIcon
        val icon = if (iconRes != 0) ContextCompat.getDrawable(recyclerView.context, iconRes) else null
        icon ?: return
        // The icon sits 16 dp in from the row's outer edge, converted to pixels by the screen
        // density.
        val margin = (16 * recyclerView.resources.displayMetrics.density).toInt()
        val top = row.top + (row.height - icon.intrinsicHeight) / 2
        val start = if (toRight) row.left + margin else row.right - margin - icon.intrinsicWidth
        icon.setBounds(start, top, start + icon.intrinsicWidth, top + icon.intrinsicHeight)
        canvas.save()
        // Clipping to the strip hides the icon until the row has moved far enough to uncover it.
        canvas.clipRect(left, row.top.toFloat(), right, row.bottom.toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}
