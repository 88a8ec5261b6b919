/*
 * Passes the share-user list on only when both the payload and its data are non-null. An empty
 * list is still delivered, and errors get only NetworkCallback's default handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseShareUser

class ShareUserListCallback2(private val callback: (List<ResponseShareUser>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<ResponseShareUser>>?>(context) {
    override fun onSuccess(payload: BaseResponse<List<ResponseShareUser>>?) {
        val data = payload?.data
        if (data != null) {
            callback(data)
        }
    }
}
