/*
 * Runs the fragment's loadTextRawData for one attachment on Dispatchers.IO and returns its text;
 * it must be called from a coroutine.
 */
package app.approval

import app.board.model.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 첨부파일의 텍스트 내용을 백그라운드 디스패처에서 불러온다.
 */
class AttachmentTextFunction(
    val fragment: DocumentReadFragment
) {
    suspend operator fun invoke(attachment: Attachment): String {
        return withContext(Dispatchers.IO) {
            with(fragment) {
                loadTextRawData(attachment)
            }
        }
    }
}
