/*
 * Reduces the permission-change response to one Boolean: whether user info may be changed.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.account.ResponsePermissionChangeUserInfo
import kr.co.solvemex.office.network.model.common.BaseResponse

class PermissionChangeCallback(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePermissionChangeUserInfo>>(context) {

    /**
     * Any error reports false without calling the base handler.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        callback(false)
    }

    /**
     * A missing response, missing data or null flag all yield false.
     */
    override fun onSuccess(response: BaseResponse<ResponsePermissionChangeUserInfo>?) {
        callback(response?.data?.isChangeUserInfo ?: false)
    }

}
