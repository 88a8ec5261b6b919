/*
 * Forwards each bitmap it is invoked with to the view model's mutableProfileImage through
 * postValue.
 */
package ui.setting

import android.graphics.Bitmap
import kr.co.solvemex.office.ui.setting.UserInfoViewModel

class ProfileBitmapConsumer(private val model: UserInfoViewModel) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        model.mutableProfileImage.postValue(bitmap)
    }
}
