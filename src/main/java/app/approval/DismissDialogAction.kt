/*
 * Dismisses the dialog held in the shared holder, clears the holder so a closed dialog is not
 * reused, then shows the given string resource as a snackbar.
 */
package app.approval

import app.util3.showSnackbar
import coroutines.core.DialogHolder

class DismissDialogAction(private val fragment: DocumentWriteFragment) : (Int) -> Unit {
    override fun invoke(stringId: Int) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        fragment.activity?.let { it.showSnackbar(stringId) }
    }
}
