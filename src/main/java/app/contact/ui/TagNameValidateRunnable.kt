/*
 * Packs a name and its lookup result so that the dialog's validateName can run later from a post.
 */
package app.contact.ui

import app.dialog.EditDialog

/** Shows in the rename dialog whether [label] is taken ([exists]); run on the UI thread. */
class TagNameValidateRunnable(
    private val dialog: EditDialog,
    private val label: String,
    private val exists: Boolean
) : Runnable {
    override fun run() {
        dialog.validateName(label, exists)
    }
}
