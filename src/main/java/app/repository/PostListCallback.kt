/*
 * Prepares a list of board posts and passes it to successCallback. Errors become a failure
 * message, and the server's String body is shown only for 4xx codes.
 */
package app.repository

import kr.co.solvemex.office.R
import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.common.BaseResponse

class PostListCallback(
    private val successCallback: (posts: List<ResponsePost>) -> Unit,
    private val failureCallback: (message: String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponsePost>>?>(context) {

    override fun onSuccess(body: BaseResponse<List<ResponsePost>>?) {
        body?.let { response ->
            response.data?.let { dataList ->
                for (item in dataList) {
                    // Each post's created date is initialised and the post is marked as a notice
                    // before delivery. As a result, every post from this callback is flagged as a
                    // notice.
                    item.initCreatedDate()
                    item.isNotice = true
                }

                successCallback(dataList)
            }
        }
    }

    override fun onError(code: Int, message: String?, body: Any?) {
        if (code in 400..499) {
            failureCallback(((body as? String) ?: context.getString(R.string.fail_message)))
        } else {
            failureCallback(context.getString(R.string.fail_message))
        }
    }
}
