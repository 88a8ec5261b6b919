/*
 * A RelativeLayout used as the touch listener for an alphabet index bar. On a press or drag it
 * finds the child letter under the finger, scrolls recyclerView to the position letterPositions
 * maps for that letter, and shows the letter in quickSearchText. Each shown letter restarts a
 * one-second delay before hideTextTask runs. The views and the letter map are assigned from
 * outside; onFinishInflate builds the 200 ms fade animators only if quickSearchBar is already set
 * at that point.
 */
package kr.co.solvemex.office.ui.contact

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contact.ui.HideTextRunnable
import app.contact.ui.QuickSearchClearListener
import app.contact.ui.QuickSearchHideListener

class QuickSearchHelper(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), View.OnTouchListener {

    var recyclerView: RecyclerView? = null
    var quickSearchBar: LinearLayout? = null
    var quickSearchText: TextView? = null
    var letterPositions: Map<Char, Int>? = null
    /**
     * ACTION_DOWN sets this to '?', and it is compared with the touched letter before scrolling.
     */
    var lastLetter = '\u0000'
    var fadeOutAnimator: ObjectAnimator? = null
    var fadeInAnimator: ObjectAnimator? = null
    val fadeOutListener: Animator.AnimatorListener = QuickSearchHideListener(this)
    val hideTextTask: Runnable = HideTextRunnable(this)
    val fadeInListener: Animator.AnimatorListener = QuickSearchClearListener(this)

    fun showLetter(letter: Char) {
        quickSearchText?.text = letter.toString()
        quickSearchText?.let {
            if (it.visibility == View.GONE)
                it.visibility = View.VISIBLE
        }
        // Removing the pending hide before posting it again restarts the one-second countdown on
        // every new letter.
        quickSearchText?.removeCallbacks(hideTextTask)
        quickSearchText?.postDelayed(hideTextTask, 1000)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        quickSearchBar?.let {
            fadeOutAnimator = ObjectAnimator.ofFloat(it, "alpha", 0f).apply {
                duration = 200
                addListener(fadeOutListener)
            }
            fadeInAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f).apply {
                duration = 200
                addListener(fadeInListener)
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Without a target list or letter map the touch is not consumed.
        if (recyclerView == null || letterPositions == null) {
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                lastLetter = '?'
            }
            val r = Rect()
            // The touched view must be a ViewGroup whose children are TextViews; the first
            // character of each child's text is its letter, hit-tested against the event's x and
            // y.
            for (i in 0 until (view as ViewGroup).childCount) {
                val child = view.getChildAt(i)
                child.getHitRect(r)
                if (r.contains(event.x.toInt(), event.y.toInt())) {
                    val letter: Char = (child as TextView).text[0]
                    if (lastLetter != letter) {
                        // A letter with no entry in letterPositions is still shown, but the list
                        // does not scroll.
                        val position = letterPositions?.get(letter)
                        position?.let {
                            recyclerView?.smoothScrollToPosition(it)
                        }
                        showLetter(letter)
                    }
                    // The event is consumed only when it lands on a letter.
                    return true
                }
            }
            return false
        }
        return false
    }

    companion object {
        const val NO_POSITION = 0
    }
}
