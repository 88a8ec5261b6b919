/*
 * Finds the account in a delivered list whose id equals the mail item's account id, stores it in
 * the view model, then hands it to the caller's callback.
 */
package app.ixvomex

import kr.co.solvemex.office.db.model.IxvoMexAccount
import kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel
import app.board.model.MailItem

class AccountMatchCallback(
    private val account: MailItem,
    private val viewModel: IxvoMexReadViewModel,
    private val callback: (IxvoMexAccount) -> Unit
) : Function3<IxvoMexAccount?, ArrayList<IxvoMexAccount>, ArrayList<*>, Unit> {
    override fun invoke(
        selected: IxvoMexAccount?,
        accountList: ArrayList<IxvoMexAccount>,
        errorList: ArrayList<*>
    ) {
        // The selected account and the error list are ignored; if no id matches, neither the view
        // model nor the callback is touched.
        val match = accountList.firstOrNull { it.accountId == account.accountId } ?: return
        viewModel.mutableAccount.value = match
        callback(match)
    }

}
