/*
 * Bridges an inline file upload to a suspended coroutine. On success it hands the returned upload
 * path to onUpload. On any failure it maps the error to a string resource and passes the resolved
 * text to errorAction. Every path, including a success with no path, resumes the continuation
 * once, so the suspended caller always continues.
 */
package app.repository

import android.content.Context
import app.board.model.FileInfo
import app.network.NetworkCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseUploadFileOnInline

class InlineUploadCallback(
    private val onUpload: (String) -> Unit,
    private val attachment: FileInfo,
    private val continuation: CancellableContinuation<Unit>,
    private val errorAction: (String) -> Unit,
    context: Context
) : NetworkCallback<ResponseUploadFileOnInline?>(context) {

    /**
     * A missing upload path counts as failure, and the continuation is still resumed on this branch.
     */
    override fun onSuccess(data: ResponseUploadFileOnInline?) {
        val result = data
        val url = result?.uploadPath
        // For a camera-captured attachment with a uri, it is passed to k_2.g with the context
        // after onUpload and before resuming.
        if (url != null) {
            onUpload(url)
            if (attachment.isCameraCapture) {
                attachment.uri?.let { com.google.gson.internal.k_2.g(it, context) }
            }
            continuation.resume(Unit)
        } else {
            fail(R.string.fail_message)
        }
    }

    override fun onError(errorCode: Int, failReason: String?, data: Any?) {
        // Maps failReason to a message. "OVER_MAX_SIZE" selects the size toast and
        // "OVER_FILE_NAME" the name-length toast. Null or any other reason falls back to
        // fail_message.
        val messageId = when (failReason) {
            "OVER_MAX_SIZE" -> {
                R.string.toast_over_board_max_file_size
            }
            "OVER_FILE_NAME" -> {
                R.string.toast_over_board_max_file_name_length
            }
            else -> {
                R.string.fail_message
            }
        }
        fail(messageId)
    }

    /** Reports the failure, passes a camera capture on as after an upload, and resumes. */
    private fun fail(messageId: Int) {
        errorAction(context.getString(messageId))
        if (attachment.isCameraCapture) {
            attachment.uri?.let { com.google.gson.internal.k_2.g(it, context) }
        }
        continuation.resume(Unit)
    }
}
