/*
 * Starts an attachment upload through the read view model's repository, wrapping the temporary id
 * and both callbacks in an upload callback that receives the outcome.
 */
package app.approval

import app.board.model.FileInfo
import app.mail.select.AttachmentUploadCallback
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

suspend fun suspendUploadFile(
    viewModel: DocumentReadViewModel,
    tempId: String,
    onSuccess: (Any) -> Unit,
    errorCallback: (Int) -> Unit,
    fileInfo: FileInfo
) {
    val callback = AttachmentUploadCallback(viewModel, tempId, onSuccess, errorCallback)
    viewModel.repository.uploadFile(fileInfo, callback)
}
