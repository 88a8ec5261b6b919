/*
 * A text view that starts a coroutine when it is attached to a window and cancels it when it is
 * detached. The coroutine runs updateRealTimer on this view, so the clock only ticks while the
 * view is on screen.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.pickers.RealTimerOwnerProvider
import app.pickers.updateRealTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A clock: while the view is attached to a screen it shows the current time, to the second. */
class RealTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var ticking: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When the provider yields no scope, no job starts and the text is left as it is.
        ticking = RealTimerOwnerProvider(this)()?.launch { updateRealTimer(this@RealTimerView) }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops updates to a view that is off screen. Clearing the field means a
        // later attach starts a fresh job instead of reusing a cancelled one.
        ticking?.cancel()
        ticking = null
        super.onDetachedFromWindow()
    }
}
