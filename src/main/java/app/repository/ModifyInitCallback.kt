/*
 * Turns the response to a post-modify init request into either the payload for modifyCallback or a
 * message for failCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForModify
import kr.co.solvemex.office.network.model.common.BaseResponse

class ModifyInitCallback(
    private val modifyCallback: (ResponseInitPostInfoForModify) -> Unit,
    private val failCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseInitPostInfoForModify>>(context) {
    override fun onError(clientMessageId: Int, errorCode: String?, data: Any?) {
        // The no-modify-policy code gets its own message. Any other error passes data on when it
        // is a String and otherwise uses the generic failure text.
        if (errorCode == "POST_NO_MODIFY_POLICY") {
            failCallback(context.getString(R.string.no_modify_policy))
        } else {
            failCallback(
                if (data is String) {
                    data
                } else {
                    context.getString(R.string.fail_message)
                }
            )
        }
    }

    override fun onSuccess(data: BaseResponse<ResponseInitPostInfoForModify>?) {
        // Because modifyCallback returns Unit, the elvis branch runs only when the body or its
        // data is null.
        data?.data?.let {
            modifyCallback(it)
        } ?: failCallback(context.getString(R.string.fail_message))
    }
}
