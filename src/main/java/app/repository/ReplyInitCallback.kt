/*
 * Turns the response to a board reply init request into either the payload for replyCallback or a
 * message for failCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForReply
import kr.co.solvemex.office.network.model.common.BaseResponse

class ReplyInitCallback(
    private val replyCallback: (ResponseInitPostInfoForReply) -> Unit,
    private val failCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseInitPostInfoForReply>>(context) {
    override fun onError(clientMessageId: Int, errorCode: String?, data: Any?) {
        // The no-write-policy code gets its own message. Other errors pass data on when it is a
        // String and otherwise use the generic failure text.
        if (errorCode == "BOARD_NO_WRITE_POLICY") {
            failCallback(context.getString(R.string.no_write_policy))
        } else
            failCallback(
                if (data is String) {
                    data
                } else {
                    context.getString(R.string.fail_message)
                }
            )
    }

    override fun onSuccess(data: BaseResponse<ResponseInitPostInfoForReply>?) {
        // Because replyCallback returns Unit, the failure branch fires only when the body or its
        // data is null.
        data?.data?.let {
            replyCallback(it)
        } ?: failCallback(context.getString(R.string.fail_message))
    }
}
