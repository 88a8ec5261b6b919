/*
 * Bridges an upload's network result to a suspended caller and a ProgressListener. On success, the
 * returned file becomes an Attachment and goes to onContentType. On error, the server code becomes
 * a string resource and goes to onStatusCode. Both paths resume the Continuation exactly once, so
 * the suspended upload always continues.
 */
package app.repository

import android.content.Context
import app.board.model.Attachment
import app.network.NetworkCallback
import app.network.ProgressRequestBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseFile
import kr.co.solvemex.office.network.model.common.BaseResponse

class FileUploadCallback(
    private val completion: Continuation<Unit>,
    private val listener: ProgressRequestBody.ProgressListener,
    context: Context
) : NetworkCallback<BaseResponse<ResponseFile>?>(context) {

    override fun onSuccess(body: BaseResponse<ResponseFile>?) {
        val responseData = body?.data
        responseData?.let { data ->
            listener.onContentType(
                Attachment(
                    id = data.id.toString(),
                    fileName = data.fileName,
                    fileSize = data.fileSize
                )
            )
        }
        // Resumes even when data is null, so the caller is never left suspended after a successful
        // call with an empty body.
        completion.resume(Unit)
    }

    override fun onError(statusCode: Int, code: String?, errorBody: Any?) {
        // Only the two listed codes get specific messages; a null or unknown code falls back to
        // err_initializing_session.
        val errorMessageRes = when (code) {
            "OVER_MAX_SIZE" -> R.string.toast_over_board_max_file_size
            "OVER_FILE_NAME" -> R.string.toast_over_board_max_file_name_length
            else -> R.string.err_initializing_session
        }
        listener.onStatusCode(errorMessageRes)
        // A second resume would throw IllegalStateException, so this must stay the only resume on
        // the error path.
        completion.resume(Unit)
    }

}
