/*
 * Receives a loaded account list and opens an account-selection bottom sheet, passing the current
 * account's id and the full list as its arguments.
 */
package app.ixvomex

import android.os.Bundle
import app.util3.BottomSheetLauncher
import kr.co.solvemex.office.db.model.IxvoMexAccount

class AccountListCallback2(
    private val fragment: IxvoMexListFragment
) : (ArrayList<IxvoMexAccount>) -> Unit {
    override fun invoke(ixvoMexAccountList: ArrayList<IxvoMexAccount>) {
        // Without a current account nothing opens, so the sheet never starts without an accountId.
        val selectedAccount = fragment.viewModel.account.value ?: return
        val bundle = Bundle()
        bundle.putString("accountId", selectedAccount.accountId)
        bundle.putParcelableArrayList("accountList", ixvoMexAccountList)
        val accountSelectSheet = AccountSelectSheet()
        accountSelectSheet.arguments = bundle
        val activity = fragment.activity ?: return
        BottomSheetLauncher.show(activity, accountSelectSheet)
    }

}
