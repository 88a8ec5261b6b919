/*
 * Fetches the inline text of an attachment on the current document, returning an empty string when
 * there is no document id or the repository yields null.
 */
package app.hr.ui

import app.board.model.Attachment

suspend fun VacationDetailFragment.VacationTextDataCoroutine(media: Attachment): String {
    val documentId = viewModel.documentLiveData.value?.id
    val textData = if (documentId == null) "" else viewModel.approvalRepository.requestTextInlineData(documentId, media.id)
    return textData ?: ""
}
