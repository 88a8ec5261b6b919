/*
 * Loads an attachment's inline text on the IO dispatcher through the read fragment's view model.
 */
package app.ui

import kotlinx.coroutines.withContext
import app.board.model.Attachment

class PostReadTextData(
    private val fragment: PostReadFragment,
    private val attachment: Attachment,
) {
    suspend fun getTextData(): String = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // A null result from getTextInlineData becomes an empty string.
        attachment.id.toLong().let {
            fragment.viewModel.getTextInlineData(it)
        } ?: ""
    }
}
