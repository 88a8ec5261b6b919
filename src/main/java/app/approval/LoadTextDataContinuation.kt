/*
 * Fetches an attachment's inline text on Dispatchers.Default, falling back to an empty string when
 * the request returns null.
 */
package app.approval

import app.board.model.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentReadFragment.getTextData(attachment: Attachment) = withContext(Dispatchers.Default) {
    viewModel.requestTextInlineData(attachment.id) ?: ""
}
