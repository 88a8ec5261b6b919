/*
 * Wraps a bitmap-taking lambda as a function type and forwards each call unchanged.
 */
package app.approval

import android.graphics.Bitmap

class BitmapCallback(
    val callback: (Bitmap) -> Unit
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        callback(bitmap)
    }
}
