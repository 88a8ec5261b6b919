/*
 * Turns a user-list fetch into a MailItem: once the list arrives, a new item is built from the
 * stored parts and handed to the callback.
 */
package app.repository

import app.board.model.MailItem
import kr.co.solvemex.office.network.model.file.ResponseShareUser
import kr.co.solvemex.office.network.model.mail.ResponseMail

/**
 * Rebuilds a MailItem from the state's account, the mail, and the user's folder and count with the
 * fetched user list.
 */
class MailItemRebuildCallback(private val callback: (MailItem) -> Unit, private val state: UserListState, private val mail: ResponseMail, private val user: MailItem): (List<ResponseShareUser>) -> Unit {
    override fun invoke(userList: List<ResponseShareUser>) {
        // The folder and count come from the earlier item, and the account is read from state only
        // when the list arrives.
        callback(MailItem(state.account, mail, user.folder, user.count, userList))
    }
}
