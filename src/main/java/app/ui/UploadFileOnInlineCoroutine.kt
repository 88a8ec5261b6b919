/*
 * Uploads a file for inline use through a separate endpoint with no progress reporting, and
 * suspends until the continuation handed to InlineUploadCallback is resumed. The caller's
 * callbacks are wrapped first, so the view model's path maps are updated on success, or the file's
 * entry is removed on failure, before the caller hears of it.
 */
package app.ui

import app.board.model.FileInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException
import kr.co.solvemex.office.ui.board.PostWriteViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.repository.CancelOnErrorCallback
import app.repository.InlineUploadCallback

suspend fun uploadFileOnInline(
    viewModel: PostWriteViewModel,
    file: FileInfo,
    onSuccess: (path: String) -> Unit,
    onFailure: (errorMessage: String?) -> Unit
) {
    val onSuccess2 = UploadSuccessCallback(viewModel, file, onSuccess)
    val onFailure2 = UploadFailureCallback(viewModel, file, onFailure)
    val call = viewModel.repository.boardService
        .uploadInlineFile(
            viewModel.fileSerial, MultipartBody.Part.createFormData(
                "file",
                file.fileName,
                file.file.asRequestBody(file.mimeType?.let { it.toMediaType() })
            )
        )

    suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        cancellableContinuation.invokeOnCancellation { CancelOnErrorCallback(call)(it ?: CancellationException()) }
        call.enqueue(InlineUploadCallback(onSuccess2, file, cancellableContinuation, onFailure2, viewModel.repository.context))
    }
}
