/*
 * A bitmap callback that shows each bitmap it receives in the change-info fragment's profile image
 * view.
 */
package ui.setting

import android.graphics.Bitmap
import kr.co.solvemex.office.databinding.FragmentChangeMyinfoBinding

class ChangeMyInfoImageSetter(private val fragment: ChangeMyInfoFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        (fragment.binding as FragmentChangeMyinfoBinding).profileImageView.setImageBitmap(bitmap)
    }
}
