/*
 * Unwraps a posted comment from its response and gives it to the caller. A null response or null
 * comment field means the callback is never invoked.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.PostComment
import kr.co.solvemex.office.network.model.common.BaseResponse

class PostCommentCallback(
    private val callback: (PostComment) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<PostComment>?>(context) {

    override fun onSuccess(data: BaseResponse<PostComment>?) {
        data?.also { response ->
            response.data?.also {
                callback(it)
            }
        }
    }
}
