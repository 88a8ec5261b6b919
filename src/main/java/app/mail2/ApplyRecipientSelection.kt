/*
 * Acts as a no-argument callback on the emails held by the fragment's mail list adapter. It shows
 * a snackbar, then either relocates those emails with the stored name and address or removes them,
 * and finally leaves selection mode.
 */
package app.mail2

import app.mail3.MailListAdapter
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentMailListBinding
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel

class ApplyRecipientSelection(
    private val fragment: MailListFragment<*>,
    private val name: String,
    private val address: String
): () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            val mailBox = fragment.viewModel.currentMailBox()
            activity.showSnackbar(
                if (mailBox?.accountId == null) {
                    R.string.menu_8957947
                } else {
                    R.string.menu_8957984
                }
            )
        }
        // Returns here when the list has no MailListAdapter, after the snackbar has shown, so no
        // mails change and selection mode stays open.
        val adapter = ((fragment.binding!! as FragmentMailListBinding).list.adapter as? MailListAdapter) ?: return
        val mail = fragment.viewModel.currentMailBox()
        if (mail != null && mail.isAll()) {
            fragment.viewModel.relocateMails(adapter.getEmails(), name, address)
        } else {
            fragment.viewModel.removeMails(adapter.getEmails())
        }
        fragment.closeSelectionMode()
    }

}
