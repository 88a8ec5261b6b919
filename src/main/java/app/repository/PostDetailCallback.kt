/*
 * Rewrites the date fields of a post detail response in place, then hands it to successCallback.
 * Errors are mapped to a single failure message.
 */
package app.repository

import kr.co.solvemex.office.R
import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.ResponsePostDetail
import kr.co.solvemex.office.network.model.common.BaseResponse

class PostDetailCallback(
    private val successCallback: (data: ResponsePostDetail) -> Unit,
    private val failureCallback: (message: String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePostDetail>?>(context) {

    override fun onSuccess(body: BaseResponse<ResponsePostDetail>?) {
        body?.let { response ->
            response.data?.let { listData ->
                listData.post?.let { listData.post.createdAt = listData.post.getPostDateFormat(listData.post.createdAt).orEmpty() }

                // Like createdAt just above, updatedAt is overwritten with its getPostDateFormat
                // result, or an empty string when that is null. The same object is passed on, so
                // the raw timestamps are gone afterwards.
                listData.post?.let { listData.post.updatedAt = listData.post.getPostDateFormat(listData.post.updatedAt).orEmpty() }

                // Each shared post's createdAt is replaced with its sharedPostDateFormat value.
                listData.sharedPost?.let { listData.sharedPost.forEach { sharedPost -> sharedPost.createdAt = sharedPost.sharedPostDateFormat } }

                successCallback(listData)
            }
        }
    }

    override fun onError(code: Int, message: String?, body: Any?) {
        // Only 4xx codes may show the server's String body. Any code outside 400..499 always shows
        // the generic fail_message.
        if (code in 400..499) {
            failureCallback(((body as? String) ?: context.getString(R.string.fail_message)))
        } else {
            failureCallback(context.getString(R.string.fail_message))
        }
    }
}
