package app.ixvomex

import app.board.model.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine helper for loading inline text data for attachments.
internal suspend fun MailReadFragment.getTextData(attachment: Attachment): String {
    val mailModel = viewModel
    // The repository read runs on the IO dispatcher so the caller's thread is not blocked.
    val text = withContext(Dispatchers.IO) {
        mailModel.repository.getInlineData(attachment.id)
    }
    // A null result from the repository becomes an empty string, so callers never receive null.
    return text ?: ""
}

/** The text of an inline part as a block for withContext. */
@Suppress("FunctionName")
internal fun IxvoMexTextDataCoroutine(fragment: MailReadFragment, attachment: Attachment): suspend kotlinx.coroutines.CoroutineScope.() -> String =
    { fragment.getTextData(attachment) }
