/*
 * Uploads one attachment as a multipart part named file and suspends until the continuation handed
 * to FileUploadCallback is resumed. The request body is wrapped so that the progress listener
 * built for attachmentId sees the bytes as they are written. The request carries the view model's
 * fileSerial.
 */
package app.ui

import app.board.model.FileInfo
import app.network.ProgressRequestBody
import app.repository.CancelOnFailure2
import app.repository.FileUploadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.solvemex.office.ui.board.PostWriteViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun uploadFile(
    viewModel: PostWriteViewModel,
    attachmentId: String,
    uploadProgressListener: (Int) -> Unit,
    file: FileInfo
) {
    val progressListener = viewModel.createProgressListener(
        attachmentId,
        onUploadProgress = uploadProgressListener
    )
    val call = viewModel.repository.boardService
        .uploadFile(
            viewModel.fileSerial, MultipartBody.Part.createFormData(
                name = "file",
                filename = file.fileName,
                body = ProgressRequestBody(
                    file.file.asRequestBody(file.mimeType?.let { it.toMediaType() }),
                    progressListener
                )
            )
        )

    // Cancellation is registered before enqueue, so cancelling the coroutine at any point passes
    // the call to CancelOnFailure2.
    suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        cancellableContinuation.invokeOnCancellation(CancelOnFailure2(call))
        call.enqueue(FileUploadCallback(cancellableContinuation, progressListener, viewModel.repository.context))
    }
}
