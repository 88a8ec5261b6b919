/*
 * Handles a tap in the mail's option dialog by comparing the tapped label with localized strings:
 * move opens a mailbox selector, set manager opens a member picker with the current workers, and
 * unsubscribe opens an unsubscribe sheet for one item.
 */
package app.ixvomex

import android.content.DialogInterface
import android.os.Bundle
import app.util3.BottomSheetLauncher
import kr.co.solvemex.office.R

class MailMenuClickListener(
    private val menuItems: List<String>,
    private val fragment: MailReadFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which must be a valid index into menuItems; a label that matches none of the three
        // strings does nothing.
        val item = menuItems[which]
        when (item) {
            fragment.getString(R.string.move) -> {
                fragment.showMailBoxSelector(SelectIxvoMexBoxSheet())
            }

            fragment.getString(R.string.set_manager) -> {
                val bundle = Bundle()
                val mail = fragment.viewModel.mail.value ?: return
                bundle.putString("accountId", mail.accountId)
                // The current workers' user numbers are converted to strings and passed under
                // prevSelectUser.
                val users = mail.workers.map { it.userNo.toString() }.toTypedArray()
                bundle.putStringArray("prevSelectUser", users)
                val dialogFragment = SelectIxvoMexMemberSheet()
                dialogFragment.arguments = bundle
                val activity = fragment.activity ?: return
                BottomSheetLauncher.show(activity, dialogFragment)
            }

            fragment.getString(R.string.unsubscribe) -> {
                val bundle = Bundle()
                bundle.putInt("count", 1)
                val dialogFragment = UnsubscribeSheet()
                dialogFragment.arguments = bundle
                val activity = fragment.activity ?: return
                BottomSheetLauncher.show(activity, dialogFragment)
            }
        }
    }
}
