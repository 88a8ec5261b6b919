/*
 * Draws one calendar day cell: a full-size background drawable, the day-of-month number, a
 * centered row of dots and an optional "+ N" overflow label. A DayRenderer turns the current day
 * into a DayCell. The private getters below read its badge, dots, label and text style. onDraw
 * moves a running dayBottom down the cell, so the number's position decides where the dots go.
 */
package app.calendar2

import app.calendar3.CalendarDayItem
import app.calendar3.TextPosition
import decorators.DayBadge
import decorators.DayCell
import decorators.DayDots
import decorators.DayLabel
import decorators.DayTextStyle
import calendar.DayRenderer
import app.density.DensityUtils

class DayView(context: android.content.Context) : android.view.View(context) {

    private val paint = android.graphics.Paint().apply {
        isAntiAlias = true
        color = android.graphics.Color.BLACK
        textSize = TEXT_SIZE
    }

    /**
     * Vertical cursor, reset on every draw: first the text baseline, then the text's lowest
     * extent, which the dots use as their top reference.
     */
    private var dayBottom = 0f
    private var decorators: DayCell? = null
    var hasOverflow = false
    var overflowCount = 0
    private var styler: DayRenderer? = null

    var day: CalendarDayItem? = null

    private val backgroundDecorator: DayBadge?
        get() = decorators?.badge

    private val dotDecorators: DayDots?
        get() = decorators?.dots

    private val overFlowTextDecorator: DayLabel?
        get() = decorators?.label

    private val textDecorator: DayTextStyle?
        get() = decorators?.textStyle

    /**
     * Decorators are rendered only here and only when day is already set, so assign day first;
     * changing day later keeps the old decorators.
     */
    fun setStyler(styler: DayRenderer) {
        this.styler = styler
        day?.let {
            decorators = styler.render(it)
        }
        postInvalidate()
    }

    /**
     * The ascent terms cancel, leaving bottom - top + padding: with top -15, bottom 4 and 3 px
     * padding this is 22; it is 0 without a text style.
     */
    val dayTextPointerY: Float
        get() {
            val paint = textDecorator?.paint ?: return 0f
            val metrics = paint.fontMetrics
            return metrics.run { ascent - top + DAY_TEXT_PADDING + -ascent + bottom }
        }

    val overFlowTextSize: Float get() = overFlowTextDecorator?.paint?.textSize ?: 0f

    override fun onDraw(canvas: android.graphics.Canvas) {
        dayBottom = 0f

        if (decorators != null && day != null) {
            decorators!!.bind(day!!.position, decorators!!)
        }

        backgroundDecorator?.drawable?.let { drawable ->
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
        }

        val textPaint = textDecorator?.paint ?: paint
        val metrics = textPaint.fontMetrics
        val text = day?.date?.dayOfMonth?.toString()

        text?.let {
            val x = width / 2
            val y = height / 2
            val textWidth = textPaint.measureText(it)
            val ascent = -metrics.ascent
            val descent = (metrics.descent + metrics.ascent) / 2

            // Picks the baseline. TOP gives padding - top (18 for top -15, padding 3). BOTTOM
            // gives height + ascent (88 for height 100, ascent -12). Anything else, null included,
            // centers it: y - descent, where descent is (3 + -11) / 2 = -4 for y 50, giving 54.
            when (textDecorator?.position) {
                TextPosition.TOP -> {
                    dayBottom = metrics.ascent - metrics.top + DAY_TEXT_PADDING + ascent
                }
                TextPosition.BOTTOM -> {
                    dayBottom = height - ascent
                }
                else -> {
                    dayBottom = y - descent
                }
            }

            var textX = x - textWidth / 2
            val textY = dayBottom + descent

            // The text background takes its size from its current bounds' right and bottom, so
            // those bounds must start at the origin; it is then recentered on the number.
            textDecorator?.let { drawable ->
                drawable.background?.let { background ->
                    val width = background.bounds.right
                    val height = background.bounds.bottom

                    background.state = drawableState
                    background.setBounds(x - width / 2, (textY - height / 2).toInt(), x + width / 2, (textY + height / 2).toInt())
                    background.draw(canvas)
                }
            }

            canvas.drawText(it, textX, dayBottom, textPaint)

            // Moves the cursor to the text's lowest extent so the dots sit below it.
            dayBottom += metrics.bottom
        }

        dotDecorators?.let {
            val sizeOfDots = it.dots.size
            val dot = it.radius
            val dotSize = 2 * dot
            val dotSpaceSize = (DOT_SPACING + dotSize).toInt()
            val cy = dayBottom + DOT_OFFSET

            // With 3 dots, radius 4 and 4 px spacing, the step is 12 and the row is 32 wide; in a
            // 100 px cell cx is 34 and the centers fall at 38, 50 and 62. An empty list draws
            // nothing.
            val sizeOfAllDots = (sizeOfDots - 1) * dotSpaceSize + dotSize
            val cx = (width - sizeOfAllDots) / 2F

            it.dots.forEachIndexed { index, dotPaint ->
                val dotX = index * dotSpaceSize + cx + dot
                canvas.drawCircle(dotX, cy, dot, dotPaint)
            }
        }

        if (hasOverflow) {
            overFlowTextDecorator?.let {
                val textPaint = it.paint
                val descent = textPaint.fontMetrics.descent
                val text = "+ $overflowCount"
                // The baseline is lifted by the descent plus the offset, so descenders stay inside
                // the bottom-left corner.
                val cy = height - descent - OVERFLOW_Y
                canvas.drawText(text, OVERFLOW_X.toFloat(), cy, textPaint)
            }
        }
    }

    companion object {
        private val DOT_OFFSET = DensityUtils.dpToPxFloat(4.8f)
        private val DAY_TEXT_PADDING = DensityUtils.dpToPxFloat(3f).toInt()
        private val OVERFLOW_X = DensityUtils.dpToPxFloat(2f).toInt()
        private val OVERFLOW_Y = DensityUtils.dpToPxFloat(2f).toInt()
        private val DOT_SPACING = DensityUtils.dpToPxFloat(2f).toInt()
        private val TEXT_SIZE = DensityUtils.dpToPxFloat(12f)
    }
}
