/*
 * Hands the whole post-reader response, meta and list together, to the callback on success, rather
 * than unwrapping its data.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.ResponsePostReader
import kr.co.solvemex.office.network.model.board.ResponsePostReaderMeta
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta

class PostReaderListCallback(
    private val callback: (BaseResponseWithMeta<ResponsePostReaderMeta, List<ResponsePostReader>>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponseWithMeta<ResponsePostReaderMeta, List<ResponsePostReader>>>(context) {
    override fun onSuccess(result: BaseResponseWithMeta<ResponsePostReaderMeta, List<ResponsePostReader>>?) {
        // Only a null response skips the callback; null or empty contents inside the wrapper are
        // passed through for the caller to handle.
        result?.let(callback)
    }
}
