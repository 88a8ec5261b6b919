/*
 * Delivers the public vacation configuration from a successful response to the callback. A null
 * body or null data calls nothing. Errors get only the base class handling, so the callback never
 * runs for a failed request.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponsePublicVacationConfig

class PublicVacationConfigHandler(
    private val callback: (ResponsePublicVacationConfig) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePublicVacationConfig>>(context) {
    override fun onSuccess(o: BaseResponse<ResponsePublicVacationConfig>?) {
        o?.data?.let {
            callback(it)
        }
    }
}
