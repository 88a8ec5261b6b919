/*
 * Unwraps ResponseUserInfo from a BaseResponse and passes it to onSuccess, while errors use
 * NetworkCallback's handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.account.ResponseUserInfo
import kr.co.solvemex.office.network.model.common.BaseResponse

class UserInfoCallback(
    private val onSuccess: (ResponseUserInfo) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseUserInfo>?>(context) {
    override fun onSuccess(response: BaseResponse<ResponseUserInfo>?) {
        // A null response or null data skips onSuccess.
        response?.data
            ?.let { onSuccess.invoke(it) }
    }
}
