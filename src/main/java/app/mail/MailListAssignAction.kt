package app.mail

import kr.co.solvemex.office.network.model.mail.ResponseSubAddress
import kr.co.solvemex.office.ui.mail.MailListViewModel

/**
 * Stores a received sub-address list on the mail list view model, replacing the list it held.
 */
class MailListAssignAction(private val model: MailListViewModel) : (List<ResponseSubAddress>) -> Unit {
    override fun invoke(addresses: List<ResponseSubAddress>) {
        model.subAddresses = addresses
    }
}
