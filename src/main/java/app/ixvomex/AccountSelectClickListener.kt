/*
 * A single listener class serves both picker buttons, told apart by the kind passed in.
 */
package app.ixvomex

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.selection.SelectAdapter
import kr.co.solvemex.office.db.model.IxvoMexAccount

/**
 * The buttons of the account picker: kind 9 closes it, kind 10 hands the picked account's id to
 * the list (result key AccountSelectSheet, "accountId") and closes it.
 */
class AccountSelectClickListener(private val sheet: AccountSelectSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 10) {
            // With no adapter, a different adapter type or no selected account, an empty id is
            // sent.
            val account = (sheet.binding?.recyclerView?.adapter as? SelectAdapter<*>)?.selectedItem as? IxvoMexAccount
            sheet.setFragmentResult(AccountSelectSheet::class.java.simpleName, bundleOf("accountId" to (account?.accountId ?: "")))
        }
        // Every kind closes the sheet, after any result is sent.
        sheet.dismiss()
    }
}
