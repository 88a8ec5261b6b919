package app.mail

import app.util3.showSnackbar

class MailErrorHandler(private val fragment: MailListFragment) : () -> Unit {
    override fun invoke() {
        // The snackbar is skipped when the fragment is detached, but the list is still cleared.
        fragment.activity?.let { it.showSnackbar(2131756327) }
        fragment.viewModel.mutableMails.value = emptyList()
    }
}
