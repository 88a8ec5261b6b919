/*
 * Paints a solid bar of dividerHeight under every attached RecyclerView child, spanning the list's
 * width inside its left and right padding.
 */
package app.support

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerDecoration(val dividerHeight: Float, @ColorInt color: Int) : RecyclerView.ItemDecoration() {

    val dividerPaint = Paint().also { it.color = color }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val rectLeft = parent.paddingLeft.toFloat()
            val rectRight = parent.width - parent.paddingRight.toFloat()
            // The bar starts below the bottom margin: bottom 200 with margin 8 puts it from 208 to
            // 208 plus dividerHeight. No item offsets are reserved, and onDraw runs before
            // children are drawn, so items can cover it.
            val rectTop = view.bottom + params.bottomMargin.toFloat()
            val rectBottom = rectTop + dividerHeight
            c.drawRect(rectLeft, rectTop, rectRight, rectBottom, dividerPaint)
        }
    }
}
