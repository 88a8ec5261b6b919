/*
 * Reads an attachment's inline text for the view model's current document, and wraps that read as
 * a block for a coroutine context switch.
 */
package app.hr.ui

import app.board.model.Attachment
import kotlinx.coroutines.CoroutineScope

suspend fun ChangeWorkCheckRequestDetailFragment.ChangeWorkCheckTextCoroutine(request: Attachment): String {
    val attachFileNo = request.id

    val originalText = viewModel.run {
        // With no loaded document, or a null result from the repository, the text is an empty
        // string and no error is raised.
        val documentNo = documentLiveData.value?.id ?: return@run ""
        workRepository.requestTextInlineData(documentNo, attachFileNo)
    } ?: ""

    return originalText
}

/** The fetch above as the block a coroutine context switch runs. */
fun ChangeWorkCheckTextCoroutine(fragment: ChangeWorkCheckRequestDetailFragment, request: Attachment): suspend CoroutineScope.() -> String =
    { fragment.ChangeWorkCheckTextCoroutine(request) }
