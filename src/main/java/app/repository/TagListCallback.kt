/*
 * Passes the tag list from a successful response to the callback. If the body or its data list is
 * null, the callback is not called.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.ResponseTag
import kr.co.solvemex.office.network.model.common.BaseResponse

class TagListCallback(
    private val callback: (List<ResponseTag>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseTag>>>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseTag>>?) {
        data?.data?.let(callback)
    }
}
