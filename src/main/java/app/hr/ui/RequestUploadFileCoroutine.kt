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
    // The view model makes the listener under requestKey and sends the file.
    model.uploadAttachment(fileInfo, requestKey, onProgress)
}
