/*
 * Turns the user list loaded for a mail approval into a MailItem and hands that item to the
 * callback.
 */
package app.repository

import app.board.model.MailItem
import kr.co.solvemex.office.network.model.mail.ResponseMailApproval
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

class ApproverListCallback(
    private val callback: (MailItem) -> Unit,
    private val approval: ResponseMailApproval
) : (List<Any?>) -> Unit {

    override fun invoke(list: List<Any?>) {
        // Any entry that is not a ResponseUser, including nulls, is dropped before the item is
        // built.
        callback(MailItem(approval, list.filterIsInstance<ResponseUser>()))
    }
}
