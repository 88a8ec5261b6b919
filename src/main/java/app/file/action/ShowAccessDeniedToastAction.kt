package app.file.action

import app.util3.showSnackbar

class ShowAccessDeniedToastAction(private val fragment: FileListFragment) : (() -> Unit) {
    override fun invoke() {
        // Same snackbar message resource as ShowErrorToastAction.
        fragment.activity?.showSnackbar(2131756323)
    }
}
