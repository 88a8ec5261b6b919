/*
 * A network callback that passes the vacation history meta and the list of created vacations to
 * onLoaded.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta

class VacationHistoryCallback(
    private val onLoaded: (meta: ResponseVacationHistoryMeta, created: List<ResponseCreatedVacation>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponseWithMeta<ResponseVacationHistoryMeta, List<ResponseCreatedVacation>>>(context) {

    override fun onSuccess(meta: BaseResponseWithMeta<ResponseVacationHistoryMeta, List<ResponseCreatedVacation>>?) {
        // Meta is required, but data may be missing and then becomes an empty list. Without meta,
        // the base class's onError is called with 400 and null details.
        if (meta?.meta != null) {
            onLoaded.invoke(meta.meta, meta.data ?: emptyList())
        } else {
            onError(400, null, null)
        }
    }
}
