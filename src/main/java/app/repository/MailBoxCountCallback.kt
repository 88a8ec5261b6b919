/*
 * Turns a successful list of mailbox counts into a map keyed by mailBoxId for the callback; a null
 * body or null data skips the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.count.ResponseMailBoxCount

internal class MailBoxCountCallback(val callback: (HashMap<String, ResponseMailBoxCount>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<ResponseMailBoxCount>>>(context) {
        override fun onSuccess(data: BaseResponse<List<ResponseMailBoxCount>>?) {
            data?.data?.let { list ->
                val map = hashMapOf<String, ResponseMailBoxCount>()
                // With duplicate ids the later entry wins, and an empty list still yields an empty
                // map.
                list.forEach { map[it.mailBoxId] = it }
                callback(map)
            }
        }
    }
