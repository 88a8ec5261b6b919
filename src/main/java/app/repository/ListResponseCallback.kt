/*
 * Typed network callback that forwards the comment-or-history list from a BaseResponse to the
 * lambda, leaving errors to NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory
import kr.co.solvemex.office.network.model.common.BaseResponse

class ListResponseCallback(
    private val callback: (List<ResponseDocumentCommentOrHistory>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseDocumentCommentOrHistory>>?>(context) {

    override fun onSuccess(body: BaseResponse<List<ResponseDocumentCommentOrHistory>>?) {
        val response = body
        val responseData = response?.data
            // Without a cast there is no ClassCastException risk; a null body or null list simply
            // skips the callback.
            responseData?.let {
                this.callback(it)
            }
    }
}
