/*
 * Passes the comment or history entries inside a wrapped response to the caller's lambda. Nothing
 * is delivered when the response or its data is null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory
import kr.co.solvemex.office.network.model.common.BaseResponse

class CommentHistoryCallback(
    private val callback: (List<ResponseDocumentCommentOrHistory>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseDocumentCommentOrHistory>>?>(context) {

    /**
     * The as? casts turn a null response or non-list data into a silent no-op rather than an
     * exception.
     */
    override fun onSuccess(data: BaseResponse<List<ResponseDocumentCommentOrHistory>>?) {
        (data as? BaseResponse<*>)?.also { response ->
            (response.data as? List<ResponseDocumentCommentOrHistory>)?.also {
                callback(it)
            }
        }
    }
}
