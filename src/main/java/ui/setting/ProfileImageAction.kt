/*
 * Acts as a Bitmap callback that puts the image into the profile image view of
 * ChangeMyInfoFragment's binding.
 */
package ui.setting

import android.graphics.Bitmap
import kr.co.solvemex.office.databinding.FragmentChangeMyinfoBinding

class ProfileImageAction(val fragment: ChangeMyInfoFragment) : (Bitmap) -> Unit {

    override fun invoke(bmp: Bitmap) {
        (fragment.binding!! as FragmentChangeMyinfoBinding).run {
            profileImageView.setImageBitmap(bmp)
        }
    }
}
