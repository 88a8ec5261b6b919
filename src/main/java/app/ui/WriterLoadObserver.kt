package app.ui

import android.graphics.Bitmap

/** Shows the blank profile picture as the writer's picture of a post that names no writer. */
class WriterLoadObserver(private val fragment: PostReadFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment._binding?.postReadWriterProfile?.setImageBitmap(bitmap)
    }
}
