package app.approval

import app.board.model.Attachment
import common.ApiConfig
import office.types.MenuItem

/**
 * 문서 번호와 첨부 번호로 만든 키, 그리고 첨부 파일명으로 결재 첨부 URL을 만드는 람다.
 * 문서가 아직 없으면 빈 문자열을 돌려준다.
 */
class AttachmentDisplayName(
    val fragment: DocumentReadFragment,
    val attachment: Attachment
) : (Attachment) -> String {
    /**
     * The parameter is used only for the file name. The id in the key comes from the attachment
     * passed to the constructor.
     */
    override fun invoke(attachment: Attachment): String {
        return with(fragment) {
            val document = viewModel.document.value
            if (document == null) {
                ""
            } else {
                // The key is "documentId|attachmentId", for example document 12 and attachment 5
                // give "12|5".
                val key = buildString {
                    append(document.id)
                    append("|")
                    append(this@AttachmentDisplayName.attachment.id)
                }
                ApiConfig.buildPath(MenuItem.Approval, key, attachment.fileName)
            }
        }
    }
}
