/*
 * Wraps a lambda as a Function1 object, passing each string-keyed user map straight to onUsers.
 */
package app.repository

import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

class UserMapCallback(
    private val onUsers: (HashMap<String, ResponseUser>) -> Unit
) : Function1<HashMap<String, ResponseUser>, Unit> {
    override fun invoke(users: HashMap<String, ResponseUser>) {
        onUsers(users)
    }
}
