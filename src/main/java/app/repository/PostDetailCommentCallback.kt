package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.ResponsePostDetailComment
import kr.co.solvemex.office.network.model.common.BaseResponse

class PostDetailCommentCallback(
    private val callback: (postDetailComment: ResponsePostDetailComment) -> Unit,
    context: Context
) : NetworkCallback(context) {
    /**
     * When the body or its data is null, the callback is skipped and the caller gets no signal.
     */
    override fun onSuccess(data: Any?) {
        val postDetailComment = data as BaseResponse<ResponsePostDetailComment>?

        postDetailComment?.data?.let { postDetailComment ->
            callback.invoke(postDetailComment)
        }
    }
}
