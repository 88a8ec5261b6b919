/*
 * Passes text typed into an EditDialog back to that dialog's validateName with fixed flags.
 */
package app.file.action

import app.dialog.EditDialog

/**
 * 문자열 콜백.
 */
object DialogTextAction : (String, EditDialog) -> Unit {
    override fun invoke(text: String, dialog: EditDialog) {
        dialog.validateName(text, result = false, bl = true)
    }
}
