/*
 * Bridges a callback-style network request to a suspended coroutine. Either outcome resumes the
 * continuation with Unit, so the caller never stays suspended. onData runs only when the response
 * and its data are non-null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CancellableContinuation
import kr.co.solvemex.office.network.model.common.BaseResponse
import kotlin.coroutines.resume

class ContinuationStringCallback(
    private val onData: (String) -> Unit,
    private val continuation: CancellableContinuation<Unit>,
    context: Context
) : NetworkCallback<BaseResponse<String>>(context) {
    override fun onError(code: Int, message: String?, error: Any?) {
        super.onError(code, message, error)
        continuation.resume(Unit)
    }

    /**
     * An empty response or null data still resumes the continuation, so the caller continues with
     * nothing delivered.
     */
    override fun onSuccess(response: BaseResponse<String>?) {
        if (response != null) {
            val result = response.data
            if (result != null) {
                onData.invoke(result)
            }
        }
        continuation.resume(Unit)
    }
}
