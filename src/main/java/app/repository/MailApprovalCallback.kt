/*
 * Builds a MailItem from a mail approval response, loading the approver users first when the
 * approval lists any.
 */
package app.repository

import android.content.Context
import app.board.model.MailItem
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailApproval

class MailApprovalCallback(
    private val callback: (MailItem) -> Unit,
    private val approvalRepository: UserListRepository,
    context: Context
) : NetworkCallback<BaseResponse<*>>(context) {

    override fun onSuccess(response: BaseResponse<*>?) {
        val attribute = response?.getData<ResponseMailApproval>() ?: return

        // With no approver numbers, the item is built with null users and the user lookup is
        // skipped.
        if (attribute.approverNoList.isEmpty()) {
            callback(MailItem(attribute, null))
            return
        }

        // The loaded users reach the callback through ResponseUserListCallback and then
        // ApproverListCallback, which pairs them with this approval.
        approvalRepository.loadUsers(
            attribute.approverNoList,
            ResponseUserListCallback(
                callback = ApproverListCallback(callback, attribute)
            )
        )
    }
}
