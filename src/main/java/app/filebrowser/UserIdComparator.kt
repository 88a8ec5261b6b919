/*
 * Orders share users by userId; compareValues places a null id before any non-null one.
 */
package app.filebrowser

import kr.co.solvemex.office.network.model.file.ResponseShareUser

class UserIdComparator : Comparator<ResponseShareUser> {
    override fun compare(user1: ResponseShareUser, user2: ResponseShareUser): Int {
        return compareValues(user1.userId, user2.userId)
    }
}
