/*
 * Draws a week header: a narrow rounded bar at the left edge, filled with the decorator's
 * background paint, then the decorator's text after it, cut to fit and vertically centered.
 */
package app.calendar2

import android.content.Context
import android.graphics.Canvas
import decorators.MonthCell
import app.density.DensityUtils.dpToPxFloat

class WeekHeaderView(context: Context) : BaseCalendarView<MonthCell>(context) {
    override var decorator: MonthCell? = null

    override fun onDraw(canvas: Canvas) {
        if (decorator != null && currentYearMonth != null) {
            decorator!!.bind(currentYearMonth!!, decorator!!)
        }

        if (decorator != null) {
            // The bar is TEXT_PADDING wide, starts at LEFT_INSET and spans the full height.
            canvas.drawRoundRect(
                LEFT_INSET,
                0f,
                LEFT_INSET + TEXT_PADDING,
                height.toFloat(),
                CORNER_RADIUS,
                CORNER_RADIUS,
                decorator!!.backgroundPaint
            )
        }

        decorator?.let { decorator ->
            var text: String = decorator.text
            val fontMetrics = decorator.textPaint.fontMetrics
            var textWidth = decorator.textPaint.measureText(text)
            val textPointerY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent

            // Text starts past the bar and a gap: at 1 px per dp that is 8, leaving width - 10 for
            // text, or 90 px in a 100 px view.
            val themeTextX = LEFT_INSET + TEXT_PADDING + RIGHT_PADDING
            val themeTextRestWidth = width - themeTextX - LEFT_INSET
            // Trims from the end until the text fits or is blank.
            while (themeTextRestWidth <= textWidth && !text.isBlank()) {
                text = text.substring(0, text.length - 1)
                textWidth = decorator.textPaint.measureText(text)
            }

            canvas.drawText(text, themeTextX, height / 2f + textPointerY, decorator.textPaint)
        }
    }

    companion object {
        private val CORNER_RADIUS = dpToPxFloat(2f)
        private val LEFT_INSET = dpToPxFloat(2f)
        private val TEXT_PADDING = dpToPxFloat(4f)
        private val RIGHT_PADDING = dpToPxFloat(2f)
    }
}
