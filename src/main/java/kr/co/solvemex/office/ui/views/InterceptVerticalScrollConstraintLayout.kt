/*
 * Takes over a touch gesture once it turns mostly vertical and reports it to a listener.
 * onInterceptTouchEvent records the down point. On a move whose vertical offset beats both the
 * horizontal offset and the touch slop, it sets isVerticalScrolling and claims the gesture. From
 * then on, onTouchEvent hands each event, the down point and a direction to
 * onVerticalScrollListener. Every write to isVerticalScrolling goes through ScrollStateProperty to
 * changeVerticalScrollStateListener, and the shown code only ever sets it to true.
 */
package kr.co.solvemex.office.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.pickers.VerticalPosition
import kotlin.math.abs

class InterceptVerticalScrollConstraintLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * If already laid out, children are set up at once. Otherwise a one-shot listener removes
     * itself and runs the setup on the first layout change.
     */
    init {
        if (isLaidOut && !isLayoutRequested) {
            setFocusableForChildren(this)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    this@InterceptVerticalScrollConstraintLayout.setFocusableForChildren(this@InterceptVerticalScrollConstraintLayout)
                }
            })
        }
    }

    /**
     * Only direct children are changed; nested views keep their own settings.
     */
    private fun setFocusableForChildren(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            view.isClickable = true
            view.isFocusable = true
            view.isFocusableInTouchMode = true
        }
    }


    /**
     * Minimum vertical travel in pixels before a move counts as a scroll.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downY = 0f

    /**
     * Receives the event, the down coordinates and TOP when the finger is above the down point,
     * else BOTTOM.
     */
    var onVerticalScrollListener: ((
        MotionEvent, Float, Float, VerticalPosition
    ) -> Unit)? = null

    var changeVerticalScrollStateListener: ((Boolean) -> Unit)? = null

    /**
     * While not scrolling vertically, every event is consumed and nothing is reported. While
     * scrolling, each event is reported, performClick runs and the base class gives the return
     * value.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isVerticalScrolling) {
            // For example, downY 400 and event.y 350 give −50, which is TOP.
            val verticalPosition = if (event.y - downY < 0) VerticalPosition.TOP else VerticalPosition.BOTTOM
            onVerticalScrollListener?.invoke(event, downX, downY, verticalPosition)

            performClick()
            return super.onTouchEvent(event)
        }

        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val offsetX = abs(ev.x - downX)
            val offsetY = abs(ev.y - downY)

            // With a slop of 16, a move of dx 5 and dy 20 claims the gesture, but dx 30 and dy 20
            // does not. The flag check stops a repeat claim and a repeat listener call.
            if (offsetY > offsetX && offsetY > touchSlop && !isVerticalScrolling) {
                isVerticalScrolling = true
                return true
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    var isVerticalScrolling: Boolean by ScrollStateProperty(
        false,
        this
    )

    /**
     * afterChange runs on every set, even to the same value, and forwards the new value to the
     * layout's listener.
     */
    class ScrollStateProperty(value: Boolean, private val layout: InterceptVerticalScrollConstraintLayout) :
        ObservableProperty<Boolean>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            layout.changeVerticalScrollStateListener?.invoke(newValue)
        }
    }
}
