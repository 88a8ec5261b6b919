/*
 * On success, calls back with the user id and count fixed at construction, ignoring the empty
 * response.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class UserIdCountCallback constructor(
    private val callback: (Long, Int) -> Unit,
    private val userId: Long,
    private val count: Int,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(data: Void?) = callback(userId, count)
}
