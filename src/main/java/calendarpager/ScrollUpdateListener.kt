/*
 * Turns an integer animation into fake drag steps on a ViewPager2. The caller must have begun a
 * fake drag before the animation runs and must end it afterwards.
 */
package calendarpager

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Drives a fake drag of [viewPager] by the pixels the animation moved since the last frame;
 * [currentOffset] keeps the pixels dragged so far.
 */
class ScrollUpdateListener(private val currentOffset: Ref.IntRef, private val viewPager: ViewPager2) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values.
        val value = animation.animatedValue as Int
        // Example: with an offset of 0, a value of 30 drags by -30 and stores 30; a next value of
        // 50 drags by -20.
        viewPager.fakeDragBy(-(value - currentOffset.element).toFloat())
        currentOffset.element = value
    }
}
