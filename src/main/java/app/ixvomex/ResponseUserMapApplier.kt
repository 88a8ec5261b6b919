/*
 * Puts a user map on two mails, fills each comment's name from it, and publishes the second mail,
 * its comments and its attachments not marked isCid to the read view model.
 */
package app.ixvomex

import app.board.model.MailItem
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser
import kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel

class ResponseUserMapApplier(
    private val mailFirst: MailItem,
    private val mailSecond: MailItem,
    private val viewModel: IxvoMexReadViewModel
) : (Any?) -> Unit {
    override fun invoke(map: Any?) {
        // The argument must be a HashMap; anything else, including null, throws here.
        mailFirst.userMap = map as HashMap<String, ResponseUser>
        mailSecond.userMap = map
        mailSecond.comments?.onEach {
            // A comment whose userInfoNo is missing from the map gets an empty name.
            it.name = map[it.userInfoNo]?.name ?: ""
        }
        viewModel.mutableMail.value = mailSecond
        viewModel.mutableAttachments2.value =
            mailSecond.comments ?:
            emptyList()
        mailSecond.attachments
            ?.filter { !it.isCid }
            ?.let { viewModel.setAttachmentList(it.toMutableList()) }
    }
}
