/*
 * Unwraps a successful response into its deletable count and passes that count, as an Int, to the
 * callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.contact.ResponseDeletableCount

class DeletableCountCallback(
    private val callback: (Int) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(data: Any?) {
        // If the response or its data is null, the let block is skipped and the callback is not
        // called.
        val result = (data as BaseResponse<*>?)?.data as ResponseDeletableCount?
        result?.let {
            callback(it.deletableCount.toInt())
        }
    }
}
