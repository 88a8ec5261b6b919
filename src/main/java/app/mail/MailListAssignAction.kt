package app.mail

import kr.co.solvemex.office.ui.mail.MailListViewModel

/**
 * Replaces the view model's subAddresses with the given list.
 */
class MailListAssignAction(private val model: MailListViewModel) : (List<Any>) -> Unit {
    override fun invoke(addresses: List<Any>) {
        model.subAddresses = addresses
    }
}
