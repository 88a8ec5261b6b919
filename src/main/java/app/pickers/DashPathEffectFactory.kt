/*
 * Each call builds a new dash effect: dashes of ViewUtils.dpToPx(2) pixels, 1-pixel gaps, phase
 * zero.
 */
package app.pickers

import android.graphics.DashPathEffect
import app.util4.ViewUtils

/**
 * 점선 path 효과를 생성해주는 팩토리
 */
object DashPathEffectFactory : () -> DashPathEffect {
    override fun invoke(): DashPathEffect {
        return DashPathEffect(floatArrayOf(ViewUtils.dpToPx(2).toFloat(), 1f), 0f)
    }
}
