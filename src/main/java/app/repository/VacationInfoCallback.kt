/*
 * Delivers vacation meta and info to one lambda and failures to a no-argument one; errors run the
 * base handling first, then that lambda.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacationMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationInfo

class VacationInfoCallback(
    private val callback: (
        meta: ResponseRequestVacationMeta,
        info: ResponseVacationInfo
    ) -> Unit,
    private val onError: () -> Unit,
    context: Context) : NetworkCallback<BaseResponseWithMeta<ResponseRequestVacationMeta, ResponseVacationInfo>>(context)
{
    override fun onSuccess(result: BaseResponseWithMeta<ResponseRequestVacationMeta, ResponseVacationInfo>?) {
        // A null result calls neither lambda.
        result?.let {
            if (it.meta != null && it.data != null) {
                callback(it.meta, it.data)
            } else {
                // A response missing meta or data is treated as an error with code 400 through the
                // override below, so the base handling and the onError lambda both run.
                onError(400, null, null)
            }
        }
    }

    override fun onError(resultCode: Int, errorMessage: String?, result: Any?) {
        super.onError(resultCode, errorMessage, result)
        onError()
    }
}
