/*
 * Uploads one attachment as multipart data, tagged with lastKeyword as mail_serial, and suspends
 * until AttachmentDownloadCallback resumes the continuation. The file body is wrapped in
 * ProgressRequestBody so the listener from createCallback follows its progress. When the
 * callback's lambda runs, that same listener also receives the built Attachment.
 */
package app.mail

import app.board.model.Attachment
import app.board.model.FileInfo
import app.mail.select.AttachmentListViewModel
import app.network.ProgressRequestBody
import app.repository.AttachmentCancelHandler
import app.repository.AttachmentDownloadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailAttachment
import kr.co.solvemex.office.ui.mail.MailWriteViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call

suspend fun MailWriteViewModel.uploadFileCoroutine(
    uriPath: String,
    onAttachedFile: (Int) -> Unit,
    fileInfo: FileInfo,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val progressListener: ProgressRequestBody.ProgressListener = createCallback(uriPath, errorCallback = onAttachedFile)
        val call: Call<BaseResponse<ResponseMailAttachment>> = with(repository2) {
            mailServerService.uploadFile(
                MultipartBody.Part.createFormData("mail_serial", lastKeyword),
                MultipartBody.Part.createFormData("file", fileInfo.fileName, fileInfo.file.asRequestBody(fileInfo.mimeType?.toMediaTypeOrNull()).let { ProgressRequestBody(it, progressListener) })
            )
        }
        // Registered before enqueue, so cancelling the coroutine hands the call to
        // AttachmentCancelHandler.
        continuation.invokeOnCancellation(AttachmentCancelHandler(call))
        call.enqueue(
            AttachmentDownloadCallback(
                {
                    progressListener.onContentType(Attachment(it.no.toString(), it.name, it.fileSize, isCid = it.isCid))
                    // Set each time an attachment result arrives through this lambda.
                    isOrganizationLoaded = true
                },
                fileInfo,
                continuation,
                progressListener,
                repository2.context,
            )
        )
    }
}
