/*
 * Uploads one attachment as a multipart request and suspends until the request's callback finishes
 * with the continuation. A progress listener from the view model wraps the file body and is told
 * about the Attachment built from a successful response. The call is registered for cancellation
 * before it is enqueued.
 */
package app.ixvomex

import app.util3.TextUtils2.isYes
import app.board.model.Attachment
import app.board.model.FileInfo
import app.network.ProgressRequestBody
import app.repository.CancelOnFailure
import app.repository.IxvoMexAttachmentCallback
import app.repository.enqueue
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAttachment
import kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun uploadFile(
  viewModel: IxvoMexWriteViewModel,
  taskId: String,
  onFinishUpload: (Int) -> Unit,
  mailAccountNo: String,
  uploadItem: FileInfo,
) = suspendCancellableCoroutine<Unit> { continuation ->
  val progressListener = viewModel.createCallback(taskId, errorCallback = onFinishUpload)
  // Success handler that maps the server attribute to an Attachment, converting isCid with isYes,
  // and passes it to the progress listener. It also sets isOrganizationLoaded.
  val callback: (JSONApiResponseAttribute<ResponseIxvoMexAttachment>) -> Unit = { data ->
    with(data.attribute) {
      Attachment(
        id = data.id,
        fileName = fileName,
        fileSize = fileSize,
        isCid = isCid.isYes(),
        contentType = fileType,
      ).also { progressListener.onContentType(it) }
    }
    viewModel.isOrganizationLoaded = true
  }

  with(viewModel.repository3) {
    // Reads the serial key that requestPreprocessing stores in keyword; its value at this moment
    // is sent.
    val serialKey = viewModel.keyword.value
    // The is_cid part is always sent as N for these uploads.
    val call = ixvoMexService.uploadAttachment(
      accountNo = MultipartBody.Part.createFormData("account_no", mailAccountNo),
      serialKey = MultipartBody.Part.createFormData("serial_key", serialKey),
      fileBody = MultipartBody.Part.createFormData(
        "Filedata",
        uploadItem.fileName,
        ProgressRequestBody(uploadItem.file.asRequestBody(uploadItem.mimeType?.toMediaTypeOrNull()), progressListener),
      ),
      isCid = MultipartBody.Part.createFormData("is_cid", "N"),
    )

    // Registering before enqueue lets a cancellation that arrives while the request is in flight
    // reach this call.
    continuation.invokeOnCancellation(CancelOnFailure(call))
    call.enqueue(IxvoMexAttachmentCallback(callback, uploadItem, continuation, progressListener, context))
  }
}
