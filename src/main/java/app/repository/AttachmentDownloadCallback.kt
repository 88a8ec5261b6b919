/*
 * Bridges one attachment network call back into a suspended coroutine. On success the attachment
 * goes to onResult; on error a message resource goes to the progress listener. In both cases a
 * camera-captured file's uri is passed to k_2.g before the continuation resumes with Unit.
 * Failures are reported only through the listener, so the waiting caller never sees an exception.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import com.google.gson.internal.k_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailAttachment
import app.board.model.FileInfo
import app.network.ProgressRequestBody

class AttachmentDownloadCallback(
    private val onResult: (ResponseMailAttachment) -> Unit,
    private val attachmentRequest: FileInfo,
    private val continuation: CancellableContinuation<Unit>,
    private val progressListener: ProgressRequestBody.ProgressListener,
    context: Context,
) : NetworkCallback<BaseResponse<ResponseMailAttachment>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseMailAttachment>?) {
        data?.data?.let(onResult)
        // Same step as in onError, so the captured uri is handled on either outcome.
        if (attachmentRequest.isCameraCapture) {
            attachmentRequest.uri?.let { k_2.g(it, context) }
        }
        continuation.resume(Unit)
    }

    override fun onError(code: Int, message: String?, body: Any?) {
        // 413 maps to attach_over_size and 400 to attach_permission_denied; any other code, such
        // as 500, maps to fail_message.
        progressListener.onStatusCode(
            when (code) {
                413 -> R.string.attach_over_size
                400 -> R.string.attach_permission_denied
                else -> R.string.fail_message
            },
        )
        if (attachmentRequest.isCameraCapture) {
            attachmentRequest.uri?.let { k_2.g(it, context) }
        }
        continuation.resume(Unit)
    }
}
