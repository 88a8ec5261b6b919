/*
 * Reduces the license lookup to a single Boolean. A failed request and an unlicensed answer both
 * report false.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseLicense
import kr.co.solvemex.office.network.model.common.BaseResponse

class LicenseCallback(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseLicense?>>(context) {
    override fun onSuccess(o: BaseResponse<ResponseLicense?>?) {
        // False covers a null response, null data or null isLicense, as well as an actual false.
        callback(o?.data?.isLicense ?: false)
    }

    override fun onError(i: Int, s: String?, o: Any?) = callback(false)
}
