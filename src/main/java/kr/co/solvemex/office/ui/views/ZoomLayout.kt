/*
 * FrameLayout that tracks a pinch zoom level between 1x and 4x. A ScaleGestureDetector is created
 * in init and passed, with this view, to a ZoomTouchListener set as the touch listener; the
 * detector reports each pinch step to onScale, which multiplies currentScale by the step and
 * clamps the result.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min
import touch.ZoomTouchListener

class ZoomLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ScaleGestureDetector.OnScaleGestureListener {
    private val minScale = 1f
    private val maxScale = 4f
    private var currentScale = 1f
    private var previousScaleFactor = 0f
    private var touchY = 0f
    private var touchX = 0f
    private var startY = 0f
    private var startX = 0f
    private var lastY = 0f
    private var lastX = 0f
    private var gestureState = 1

    val firstChild: View
        get() = getChildAt(0)

    init {
        val scaleGestureDetector = ScaleGestureDetector(context, this)
        this.setOnTouchListener(ZoomTouchListener(this, scaleGestureDetector))
    }

    override fun onScale(scaleDetector: ScaleGestureDetector): Boolean {
        val scaleFactor = scaleDetector.scaleFactor
        "ZoomLayout    onScale$scaleFactor".logd()

        // A sign change against the previous factor resets the stored factor and skips this event.
        // Otherwise the factor is multiplied in and clamped, e.g. 3.5 × 1.2 = 4.2 becomes 4, and
        // 1.0 × 0.8 stays at 1.
        if (previousScaleFactor != 0f && Math.signum(scaleFactor) != Math.signum(previousScaleFactor)) {
            previousScaleFactor = 0f
        } else {
            currentScale *= scaleFactor
            currentScale = max(minScale, min(currentScale, maxScale))
            previousScaleFactor = scaleFactor
        }
        // Returning true tells the detector the event was consumed, so the next factor is measured
        // from this event.
        return true
    }

    override fun onScaleBegin(scaleDetector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(scaleDetector: ScaleGestureDetector) {
        // Only the gesture state is reset; currentScale carries over into the next pinch.
        gestureState = 1
    }
}
