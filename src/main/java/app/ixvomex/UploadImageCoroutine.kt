/*
 * Uploads an inline image and suspends until UploadImageCallback, which holds the continuation,
 * completes it. The account number and serial key go together as one JSON userData part.
 * onContentId is handed to the callback.
 */
package app.ixvomex

import app.board.model.FileInfo
import app.repository.CancelOnErrorFunction
import app.repository.UploadImageCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

internal suspend fun uploadImage(
  viewModel: IxvoMexWriteViewModel,
  mailAccountNo: String,
  fileInfo: FileInfo,
  onContentId: (String) -> Unit,
) = suspendCancellableCoroutine<Unit> {
  with(viewModel.repository3) {
    // Unlike uploadFile, the file body has no progress wrapper, so no upload progress is reported.
    val call = ixvoMexService.uploadImage(
      userData = MultipartBody.Part.createFormData(
        "userData",
        JSONObject()
          .put("account_no", mailAccountNo)
          .put("serial_key", viewModel.keyword.value)
          .toString(),
      ),
      fileBody = MultipartBody.Part.createFormData("Filedata", fileInfo.fileName, fileInfo.file.asRequestBody(fileInfo.mimeType?.toMediaTypeOrNull())),
    )

    // Registered before enqueue, so cancelling the coroutine runs CancelOnErrorFunction with this
    // call.
    it.invokeOnCancellation(CancelOnErrorFunction(call))
    call.enqueue(UploadImageCallback(it, onContentId, context))
  }
}
