/*
 * Sets a loaded bitmap as the post screen's writer picture, and skips it while the screen has no
 * binding.
 */
package app.ui

import android.graphics.Bitmap
import kr.co.solvemex.office.databinding.FragmentPostReadBinding

/** Shows the blank profile picture as the writer's picture of a post that names no writer. */
class WriterLoadObserver(private val fragment: PostReadFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val binding: FragmentPostReadBinding? = fragment.binding
        binding?.postReadWriterProfile?.setImageBitmap(bitmap)
    }
}
