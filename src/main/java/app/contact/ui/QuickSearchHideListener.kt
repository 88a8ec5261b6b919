/*
 * Animator listener that hides the helper's quick search bar with View.GONE when the animation
 * ends, then clears its view animation.
 */
package app.contact.ui

import android.animation.Animator
import android.view.View
import kr.co.solvemex.office.ui.contact.QuickSearchHelper

internal class QuickSearchHideListener(
    private val searchHelper: QuickSearchHelper
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    /**
     * Animator.cancel() also calls onAnimationEnd, so a cancelled hide still leaves the bar gone
     * and cleared.
     */
    override fun onAnimationEnd(animation: Animator) {
        this.searchHelper.quickSearchBar?.visibility = View.GONE
        this.searchHelper.quickSearchBar?.clearAnimation()
    }

}
