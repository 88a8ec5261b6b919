/*
 * Animator listener that acts only when the animation ends, clearing any view animation left on
 * the helper's quick search bar; start, repeat and cancel do nothing.
 */
package app.contact.ui

import android.animation.Animator
import kr.co.solvemex.office.ui.contact.QuickSearchHelper

internal class QuickSearchClearListener(
    private val searchHelper: QuickSearchHelper
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Nothing happens when the helper has no search bar.
        this.searchHelper.quickSearchBar?.clearAnimation()
    }

}
