/*
 * Fetches users by id with one request. The ids are joined with commas, so [3, 7, 9] becomes
 * "3,7,9", and the results go through UserListCallback.
 */
package app.repository

import android.content.Context
import api.office.UserApi
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

open class UserListRepository(@JvmField val context: Context, private val userService: UserApi) {

    fun loadUsers(ids: List<Long>, callback: (HashMap<String, ResponseUser>) -> Unit) {
        val call = userService.listUsers(ids.joinToString(","))
        call.enqueue(UserListCallback(callback, context))
    }
}
