package app.ixvomex

import android.graphics.Bitmap
import android.widget.ImageView
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

class ProfileBitmapCallback(
    private val callback: (Bitmap?, ResponseUser, ImageView) -> Unit,
    private val user: ResponseUser,
    private val target: ImageView
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // The bitmap from the loader is never null here, although the forwarded callback accepts
        // null.
        callback(bitmap, user, target)
    }
}
