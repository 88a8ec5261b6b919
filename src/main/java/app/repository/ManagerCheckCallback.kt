package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseIsCommuteManager

class ManagerCheckCallback(
    private val onResult: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse>(context) {
    /**
     * A missing response, missing payload or null isManager flag all count as not a manager.
     */
    override fun onSuccess(response: BaseResponse?) {
        onResult.invoke(
            response?.getData<ResponseIsCommuteManager>()?.isManager()?.let { dc.w_2.t(it) }
                ?: false
        )
    }
}
