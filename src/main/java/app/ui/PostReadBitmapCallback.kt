/*
 * Puts a received bitmap into the writer profile image view of the post read fragment's binding.
 */
package app.ui

import android.graphics.Bitmap
import kr.co.solvemex.office.databinding.FragmentPostReadBinding

class PostReadBitmapCallback(private val fragment: PostReadFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.binding.postReadWriterProfile.setImageBitmap(bitmap)
    }
}
