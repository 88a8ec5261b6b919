/*
 * Extracts the share-user list from a successful response and passes it to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseShareUser

class ShareUserListCallback(
    private val callback: (List<ResponseShareUser>) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(data: Any?) {
        // If the response or its data is null, the callback is not called.
        val shareList = (data as BaseResponse<*>?)?.data as List<ResponseShareUser>?
        shareList?.let { callback(it) }
    }
}
