/*
 * Uploads one image as the multipart part named image and suspends until the continuation passed
 * to ImageUploadCallback is resumed, turning the callback-based call into a coroutine. The lambda
 * handed to that callback records the returned id in the view model's selectedIds before passing
 * the URL to the caller's callback.
 */
package app.approval

import app.board.model.FileInfo
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody as RequestBodies
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel
import app.repository.CancelUploadOnError as CancelUploadHandler
import app.repository.ImageUploadCallback

class UploadImageCoroutine(val model: DocumentWriteViewModel, val imageData: FileInfo, val callback: (String) -> Unit) {

    private val UploadCallbackLambda = { idx: Long, url: String ->
        model.selectedIds.add(idx)
        callback(url)
    }

    suspend operator fun invoke() {
        val repository = model.repository
        val formData = RequestBodies.Part.createFormData(
            "image",
            imageData.fileName,
            imageData.file.asRequestBody(imageData.mimeType?.run { toMediaTypeOrNull() })
        )
        val call = repository.approvalService.uploadImage(formData)
        // Cancellation is registered before enqueueing, so a coroutine cancelled during the upload
        // also cancels the call.
        suspendCancellableCoroutine<Unit> { continuation ->
            // Cancelling the coroutine also cancels the upload request
            continuation.invokeOnCancellation(CancelUploadHandler(call))
            call.enqueue(ImageUploadCallback(continuation, UploadCallbackLambda, repository.context))
        }
    }
}
