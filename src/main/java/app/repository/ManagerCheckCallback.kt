/*
 * Reports whether the user is a commute manager as a Boolean by calling isYes on the response's
 * isManager field.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseIsCommuteManager

class ManagerCheckCallback(
    private val onResult: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseIsCommuteManager>>(context) {
    override fun onSuccess(response: BaseResponse<ResponseIsCommuteManager>?) {
        // A null anywhere along the chain yields false, so onResult is still called.
        onResult.invoke(
            response?.data?.isManager?.isYes()
                ?: false
        )
    }
}
