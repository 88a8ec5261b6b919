/*
 * Bridges an image upload callback to a suspended coroutine. The coroutine is resumed on both
 * success and error.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kr.co.solvemex.office.network.model.ixvomex.ResponseUploadImage

class UploadImageCallback(
    private val continuation : CancellableContinuation<Unit>,
    private val callback : (String) -> Unit,
    context: Context
) : NetworkCallback<ResponseUploadImage>(context) {

    /**
     * Resumes after base error handling, so the waiting coroutine continues without any upload
     * path.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        super.onError(code, message, data)
        continuation.resume(Unit)
    }

    /**
     * The coroutine resumes before the path callback runs. A null image or upload path skips the
     * callback.
     */
    override fun onSuccess(image: ResponseUploadImage?) {
        continuation.resume(Unit)
        image?.uploadPath?.let(callback)
    }

}
