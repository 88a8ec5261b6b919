package app.ixvomex

import android.graphics.Bitmap
import android.widget.ImageView
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

class ProfileBitmapCallback(
    private val callback: (Bitmap, ResponseUser, ImageView) -> Unit,
    private val user: ResponseUser,
    private val target: ImageView
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // Passes the bitmap on together with the user and target view.
        callback(bitmap, user, target)
    }
}
