package app.hr.ui

import app.board.model.FileInfo
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel

/**
 * The listener is created under requestKey, so progress and results are reported against that key.
 */
internal suspend fun requestUploadFile(
    model: ChangeWorkCheckRequestViewModel,
    requestKey: String,
    onProgress: (Int) -> Unit,
    fileInfo: FileInfo
) {
    val attachmentListener = model.createListener(requestKey, onProgress = onProgress)
    model.workRepository.uploadFile(fileInfo, attachmentListener)
}
