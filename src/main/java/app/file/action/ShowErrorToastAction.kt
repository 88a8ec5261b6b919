package app.file.action

import app.util3.showSnackbar

class ShowErrorToastAction(private val fragment: FileListFragment) : (() -> Unit) {
    override fun invoke() {
        // Silently skipped when the fragment is detached.
        fragment.activity?.showSnackbar(2131756323)
    }
}
