/*
 * Reports whether work data exists for the given work date, judged by the entry whose date string
 * matches exactly.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkData

class WorkDataExistsCallback(
    private val workDate: String,
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseWorkData>>(context) {

    override fun onSuccess(response: BaseResponse<ResponseWorkData>?) {
        // If the response, its work data list or an entry with a matching date is missing, the
        // callback is never called.
        val userWorkData = response?.data?.userWorkData ?: return
        val workData = userWorkData.firstOrNull {
            it.workDate == workDate
        } ?: return

        callback(workData.workDataExists.isYes())
    }
}
