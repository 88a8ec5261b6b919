package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory
import kr.co.solvemex.office.network.model.common.BaseResponse

/**
 * Passes a comment or history list to the callback, and nothing is called when the data is null.
 */
class ListResponseCallback(
    private val callback: (List<ResponseDocumentCommentOrHistory>) -> Unit,
    context: Context
) : NetworkCallback(context) {

    /**
     * The cast is unchecked, so a wrong element type fails only when an element is used.
     */
    override fun onSuccess(body: Any?) {
        val response = body as BaseResponse<*>?
        val responseData = response?.data as List<ResponseDocumentCommentOrHistory>?
            responseData?.let {
                this.callback(it)
            }
    }
}
