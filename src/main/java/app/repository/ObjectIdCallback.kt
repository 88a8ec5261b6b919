/*
 * Passes the id of the JSON:API object in a successful response to the callback. Nothing is called
 * when the body, its data or the id is null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute

class ObjectIdCallback(
    private val callback: (String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<JSONApiResponseAttribute<String>>>(context) {
    override fun onSuccess(data: BaseResponse<JSONApiResponseAttribute<String>>?) {
        data?.data?.id?.let(callback)
    }
}
