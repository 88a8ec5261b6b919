/*
 * Converts a list of id-plus-attribute user records into a map from id to user, then hands the map
 * to the caller.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

class UserListCallback(
    private val callback: (HashMap<String, ResponseUser>) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(data: Any?) {
        (data as? BaseResponse<*>)?.also { response ->
            (response.data as? List<JSONApiResponseAttribute<ResponseUser>>)?.also { data ->
                val users = HashMap<String, ResponseUser>()
                data.forEach {
                    // Each user is stamped with its record id before it is stored, so the id stays
                    // with the object. A duplicate id keeps the last record.
                    it.attribute.userId = it.id
                    users[it.id] = it.attribute
                }
                callback(users)
            }
        }
    }
}
