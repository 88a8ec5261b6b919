/*
 * Downloads a board file by id and returns its body as text, or null when execute returns nothing.
 */
package app.repository

import app.util.CallUtil

class TextInlineDataContinuation(
    private val repository: BoardRepository,
    private val fileId: Long
) {
    suspend fun invoke(): String? {
        return CallUtil.execute(repository.boardService.downloadFile(fileId))?.string()
    }
}
