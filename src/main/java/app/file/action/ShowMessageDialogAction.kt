/*
 * Shows a one-button ChoiceDialog with the message; a null message becomes an empty string, and
 * nothing appears without a context.
 */
package app.file.action

import app.dialog.ChoiceDialog

class ShowMessageDialogAction(private val fragment: FileListFragment) :
    ((String?) -> Unit) {
    override fun invoke(message: String?) {
        fragment.context?.let {
            ChoiceDialog(it, message = message ?: "", buttonCount = 1).show()
        }
    }
}
