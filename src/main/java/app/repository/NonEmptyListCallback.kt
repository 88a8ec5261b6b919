/*
 * Network callback that reports whether the response held a non-empty list.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse

internal class NonEmptyListCallback(private val callback: (Boolean) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onSuccess(data: Any?) {
        // A null envelope, null data or an empty list all give false; errors go to the inherited
        // onError.
        callback((data as BaseResponse<List<*>>?)?.data?.isNotEmpty() ?: false)
    }
}
