/*
 * Ends one attachment upload step inside a coroutine. An error maps its status code to a string
 * resource for the progress listener, and a success passes the parsed attachment attribute to the
 * caller. Both paths then run the same camera-capture step and resume the continuation, so the
 * suspended caller continues either way.
 */
package app.repository

import android.content.Context
import app.board.model.FileInfo
import app.network.NetworkCallback
import app.network.ProgressRequestBody
import com.google.gson.internal.k_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAttachment

class IxvoMexAttachmentCallback constructor(
    private val callback: (JSONApiResponseAttribute<ResponseIxvoMexAttachment>) -> Unit,
    private val fileInfo: FileInfo,
    private val continuation: CancellableContinuation<Unit>,
    private val progressListener: ProgressRequestBody.ProgressListener,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onError(code: Int, message: String?, data: Any?) {
        // Codes 413 and 400 get their own messages, and any other code, 5xx included, falls back
        // to fail_message.
        when(code) {
            413 -> progressListener.onStatusCode(R.string.max_size_exceeded_exception)
            400 -> progressListener.onStatusCode(R.string.bad_request)
            else -> progressListener.onStatusCode(R.string.fail_message)
        }
        if (fileInfo.isCameraCapture) {
            fileInfo.uri?.let { k_2.g(it, context) }
        }
        continuation.resume(Unit)
    }

    override fun onSuccess(data: Any?) {
        (data as? BaseResponse<*>)?.also { response ->
            (response.data as? JSONApiResponseAttribute<ResponseIxvoMexAttachment>)?.also {
                callback(it)
            }
        }
        if (fileInfo.isCameraCapture) {
            fileInfo.uri?.let { k_2.g(it, context) }
        }
        // Resuming with Unit means the awaiting coroutine cannot tell success from failure by the
        // resume alone.
        continuation.resume(Unit)
    }
}
