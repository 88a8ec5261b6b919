package app.mail

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class MailErrorHandler(private val fragment: MailListFragment) : () -> Unit {
    override fun invoke() {
        // The snackbar is skipped when the fragment is detached, but the list is still cleared.
        fragment.activity?.let { it.showSnackbar(R.string.message_mail_box_emptied) }
        fragment.viewModel.mutableMails.value = emptyList()
    }
}
