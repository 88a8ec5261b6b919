/*
 * Network callback built on the view model's application; each result is stored before it is
 * passed on.
 */
package app.ixvomex

import app.network.NetworkCallback
import app.repository.IxvoMexAccountsResponse
import app.repository.toIxvoMexAccounts
import kr.co.solvemex.office.db.model.IxvoMexAccount
import kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel

/**
 * The answer of the list's account request: the accounts go to the view model, then to the
 * callback (which offers them to pick from).
 */
class AccountListCallback(
    private val viewModel: IxvoMexListViewModel,
    private val callback: (ArrayList<IxvoMexAccount>) -> Unit
) : NetworkCallback<@JvmSuppressWildcards IxvoMexAccountsResponse?>(viewModel.getApplication()) {
    override fun onSuccess(result: IxvoMexAccountsResponse?) {
        // A null response returns early, and neither the view model nor the callback hears of it.
        val accounts = toIxvoMexAccounts(result ?: return)
        viewModel.accounts.value = accounts
        // The same list that was just stored is passed on.
        callback(accounts)
    }
}
