package app.approval

import app.util3.showSnackbar
import coroutines.core.l0_2

class DismissDialogAction(private val fragment: DocumentWriteFragment) : (Int) -> Unit {
    override fun invoke(stringId: Int) {
        // Clears the shared dialog reference after dismissing so a later dismiss does not touch a
        // stale dialog.
        l0_2.p?.dismiss()
        l0_2.p = null
        fragment.activity?.let { showSnackbar(it, stringId) }
    }
}
