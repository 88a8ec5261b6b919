package app.approval

import app.board.model.Attachment

/** 첨부파일의 다운로드 URL을 푸는 람다. 문서 로딩 전이면(`document == null`) 빈 문자열을 돌려준다. */
class AttachmentDownloadUrlAction(
    val fragment: DocumentReadFragment
) : (Attachment) -> String {
    override fun invoke(attachment: Attachment): String {
        // An empty string is returned while the document is not loaded.
        return with(fragment) { viewModel.document.value?.attachFileDownloadUrl(attachment.id) ?: "" }
    }
}
