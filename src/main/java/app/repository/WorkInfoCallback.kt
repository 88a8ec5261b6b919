/*
 * Network callback that unwraps work info from the response envelope and passes it on only when
 * present.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo

internal class WorkInfoCallback(private val callback: (ResponseWorkInfo) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseWorkInfo>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseWorkInfo>?) {
        data?.data?.let(callback)
    }
}
