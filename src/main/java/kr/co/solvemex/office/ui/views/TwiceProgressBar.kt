/*
 * A view that draws a rounded track and then two segments scaled against max. The second segment
 * starts where the first ends. Each setter either stores the value and redraws, or starts a 500 ms
 * ValueAnimator from the current value. The animator's updates go to ProgressAnimationListener
 * together with the segment number.
 */
package kr.co.solvemex.office.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.pickers.ProgressAnimationListener
import kr.co.solvemex.office.R

/**
 * A bar of two segments laid end to end on one track: the week's regular hours, then its overtime
 * hours, out of [max] hours.
 */
class TwiceProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Changing max does not redraw by itself. The new scale shows on the next draw.
     */
    var max = 52
    var firstProgress = 0
        private set
    var secondProgress = 0
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.recyclerview_divider) }
    private val firstPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.primary) }
    private val secondPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.red_FF3C30) }
    private val rect = RectF()

    /** Sets the first segment; with [animate] it grows there from its current length. */
    fun setFirstProgress(progress: Int, animate: Boolean) {
        // With animate, firstProgress is not changed here, only the animator is started.
        if (animate) animateTo(1, firstProgress, progress) else {
            firstProgress = progress
            invalidate()
        }
    }

    fun setSecondProgress(progress: Int, animate: Boolean) {
        if (animate) animateTo(2, secondProgress, progress) else {
            secondProgress = progress
            invalidate()
        }
    }

    /**
     * segment is 1 for the first bar and 2 for the second. It is passed on with this view, and
     * nothing else is stored.
     */
    private fun animateTo(segment: Int, from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 500
            addUpdateListener(ProgressAnimationListener(segment, this@TwiceProgressBar))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        val width = width.toFloat()
        rect.set(0f, 0f, width, height.toFloat())
        // The full-width track is always drawn, even when there is nothing to scale.
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // A zero or negative max would divide by zero, so only the track is shown.
        if (max <= 0) return
        // Values are clamped to 0..max. For example, width 520, max 52 and firstProgress 40 give
        // 400.
        val firstEnd = width * firstProgress.coerceIn(0, max) / max
        // The second segment is stacked after the first and cut at the width. With the example
        // above and secondProgress 20, 400 + 200 = 600 is cut to 520.
        val secondEnd = (firstEnd + width * secondProgress.coerceIn(0, max) / max).coerceAtMost(width)
        // The second bar is drawn from 0 and the first is then drawn over it. The red shows only
        // past firstEnd, and both ends stay rounded.
        if (secondEnd > firstEnd) {
            rect.set(0f, 0f, secondEnd, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, secondPaint)
        }
        // A first segment of zero length is skipped, so nothing but the track and any overtime
        // shows.
        if (firstEnd > 0) {
            rect.set(0f, 0f, firstEnd, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, firstPaint)
        }
    }

    companion object {
        @JvmField
        val defaultFlags = 0
    }
}
