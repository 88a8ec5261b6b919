/*
 * Pulls a PostComment out of a successful response and passes it on. A missing body or data skips
 * the callback, and errors are left to the base class.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.PostComment
import kr.co.solvemex.office.network.model.common.BaseResponse

class PostCommentHandler(
    private val callback: (PostComment) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(o: Any?) {
        (o as BaseResponse<*>?)?.getData<PostComment>()?.let { callback(it) }
    }
}
