/*
 * A NestedScrollView that also feeds its touches to a ScaleGestureDetector and passes each scale
 * step to one listener. Scrolling stays with the scroll view. The detector only sees touches while
 * a listener is set, so clearing the listener also stops pinch tracking.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.widget.NestedScrollView

/**
 * The scrolling frame of the read screens: it scrolls like any scroll view and reports two-finger
 * pinches to its listener, which zooms the content inside.
 */
class PinchZoomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    fun interface OnPinchZoomListener {
        /** [scaleFactor] is the change since the last report: above 1 spreads, below 1 pinches. */
        fun onPinchZoom(scaleFactor: Float)
    }

    private var pinchZoomListener: OnPinchZoomListener? = null

    /**
     * Created once per view and kept for its lifetime, so a pinch spread over many touch events is
     * measured as one gesture.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            pinchZoomListener?.onPinchZoom(detector.scaleFactor)
            // Returning true makes the detector measure the next factor from the current finger
            // span, which keeps each report a step rather than a total since the pinch began.
            return true
        }
    })

    fun setOnPinchZoomListener(listener: OnPinchZoomListener?) {
        pinchZoomListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The touches are read in dispatchTouchEvent, ahead of any child, so pinches are noticed
        // even when the content inside consumes the touches. Every event still goes on to super,
        // so the view can scroll during a pinch.
        if (pinchZoomListener != null) scaleDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
