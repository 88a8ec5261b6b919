/*
 * Flattens a map of users into a list of its values and passes it to the callback. It can be used
 * directly as a (Any?) -> Unit lambda.
 */
package app.repository

import kr.co.solvemex.office.network.model.officeaccount.ResponseUser
import java.util.ArrayList

class ResponseUserListCallback(
    private val callback: (List<ResponseUser>) -> Unit
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val resultData = data as HashMap<String, ResponseUser>
        val userList = ArrayList<ResponseUser>(resultData.size)
        // Values are added in the map's iteration order, and the keys are dropped.
        resultData.entries.forEach {
            userList.add(it.value)
        }
        callback(userList)
    }
}
