/*
 * Unwraps a post detail comment response and passes its data on only when the body and data are
 * both present.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.ResponsePostDetailComment
import kr.co.solvemex.office.network.model.common.BaseResponse

class PostDetailCommentCallback(
    private val callback: (postDetailComment: ResponsePostDetailComment) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePostDetailComment>?>(context) {
    override fun onSuccess(data: BaseResponse<ResponsePostDetailComment>?) {
        // Failures fall through to NetworkCallback's onError, and the callback is not told.
        val postDetailComment = data

        postDetailComment?.data?.let { postDetailComment ->
            callback.invoke(postDetailComment)
        }
    }
}
