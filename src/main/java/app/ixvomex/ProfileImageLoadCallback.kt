/*
 * Adapts a one-argument bitmap callback to the three-argument form by adding the stored user name
 * and the target image view.
 */
package app.ixvomex

import android.graphics.Bitmap
import android.widget.ImageView

class ProfileImageLoadCallback(
    private val callback: (Bitmap, String, ImageView) -> Unit,
    private val userName: String,
    private val target: ImageView
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        callback(bitmap, userName, target)
    }
}
