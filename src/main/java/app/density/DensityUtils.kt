/*
 * Uses the system display density, so 16 dp on a screen of density 3.0 gives 48 px.
 */
package app.density

import android.content.res.Resources

/** Density-independent pixels to pixels, by the screen's density. */
object DensityUtils {
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
