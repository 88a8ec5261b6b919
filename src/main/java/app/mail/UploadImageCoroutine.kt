/*
 * Uploads an image with the same mail_serial field as attachment uploads but with no progress
 * wrapper. It suspends until ContinuationStringCallback, which also receives onAttachedFile,
 * resumes the continuation.
 */
package app.mail

import app.board.model.FileInfo
import app.repository.CancelOnErrorHandler
import app.repository.ContinuationStringCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.ui.mail.MailWriteViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call

suspend fun MailWriteViewModel.uploadImageCoroutine(fileInfo: FileInfo, onAttachedFile: (String) -> Unit) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val call: Call<BaseResponse<String>> = with(repository2) {
            mailServerService.uploadImage(
                MultipartBody.Part.createFormData("mail_serial", lastKeyword),
                MultipartBody.Part.createFormData("file", fileInfo.fileName, fileInfo.file.asRequestBody(fileInfo.mimeType?.toMediaTypeOrNull()))
            )
        }

        // Registered before enqueue, so cancelling the coroutine passes the call to
        // CancelOnErrorHandler.
        continuation.invokeOnCancellation(CancelOnErrorHandler(call))
        call.enqueue(
            ContinuationStringCallback(
                onAttachedFile,
                continuation,
                repository2.context,
            )
        )
    }
}
