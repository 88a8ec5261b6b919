/*
 * Draws a month span header: a rounded rectangle filled and outlined by the decorator's optional
 * paints, then the decorator's text, cut to fit and aligned by the paint's alignment. The
 * decorator's bind runs at the start of every draw, before its paints and text are read.
 */
package app.calendar2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import decorators.MonthSpanCell
import app.density.DensityUtils.dpToPxFloat

class MonthHeaderView(context: Context) : BaseCalendarView<MonthSpanCell>(context) {
    /**
     * Computed once, at the first draw, from the width at that moment; later size changes keep
     * that value.
     */
    private val backgroundWidthLazy = lazy {
        width - STROKE_INSET * 2
    }
    private val rect = RectF()

    override var decorator: MonthSpanCell? = null

    private val backgroundWidth: Float
        get() = backgroundWidthLazy.value

    override fun onDraw(canvas: Canvas) {
        if (decorator != null && currentYearMonth != null) {
            decorator!!.bind(currentYearMonth!!, decorator!!)
        }

        var strokeWidth = 0f
        if (decorator?.strokePaint != null) {
            strokeWidth = decorator!!.strokePaint!!.strokeWidth
        }

        if (decorator != null) {
            // Inset by half the stroke on top, right and bottom, because a stroke straddles its
            // path and would otherwise be clipped at the edges.
            rect[STROKE_INSET, strokeWidth / 2, width - STROKE_INSET - strokeWidth / 2] =
                height - strokeWidth / 2
            if (decorator!!.backgroundPaint != null) {
                canvas.drawRoundRect(
                    rect,
                    CORNER_RADIUS,
                    CORNER_RADIUS,
                    decorator!!.backgroundPaint!!
                )
            }

            if (decorator!!.strokePaint != null) {
                // Drawn after the fill so the outline stays on top.
                canvas.drawRoundRect(
                    rect,
                    CORNER_RADIUS,
                    CORNER_RADIUS,
                    decorator!!.strokePaint!!
                )
            }
        }

        decorator?.let { decorator ->
            var text: String = decorator.text
            val fontMetrics = decorator.textPaint.fontMetrics
            var textWidth = decorator.textPaint.measureText(text)
            // Offset that centers the glyph box on height / 2: ascent -12 and descent 4 give 8 - 4
            // = 4.
            val textPointerY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent

            // 배경 너비에 들어갈 때까지 텍스트 끝을 잘라낸다
            while (backgroundWidth <= STROKE_INSET * 2 + textWidth && !text.isBlank()) {
                // Drops one character per pass until the text is narrower than backgroundWidth
                // minus twice the inset (92 px in a 100 px view with a 2 px inset); the blank
                // check stops it at an empty string.
                text = text.substring(0, text.length - 1)
                textWidth = decorator.textPaint.measureText(text)
            }

            val textX: Float = when (decorator.textPaint.textAlign) {
                Paint.Align.LEFT -> TEXT_PADDING
                Paint.Align.CENTER -> width / 2f
                Paint.Align.RIGHT -> width - TEXT_PADDING
                else -> TEXT_PADDING
            }
            canvas.drawText(text, textX, height / 2f + textPointerY, decorator.textPaint)
        }
    }

    companion object {
        private val CORNER_RADIUS = dpToPxFloat(2f)
        private val STROKE_INSET = dpToPxFloat(2f)
        private val TEXT_PADDING = dpToPxFloat(4f)
    }
}
