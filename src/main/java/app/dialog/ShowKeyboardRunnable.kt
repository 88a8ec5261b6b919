/*
 * Clamps the requested selection to the current text before applying it. With text "abc", a
 * request for 2..10 selects 2..3, and a negative start becomes 0.
 */
package app.dialog

import android.app.Activity
import android.widget.EditText
import app.util3.showKeyboard

/** Focuses the dialog's input, selects [selectionStart]..[selectionEnd] and opens the keyboard. */
class ShowKeyboardRunnable(
    private val input: EditText,
    private val activity: Activity,
    private val selectionStart: Int,
    private val selectionEnd: Int,
    private val dialog: EditDialog
) : Runnable {
    override fun run() {
        // A null text counts as length 0, so both ends clamp to 0.
        val length = input.text?.length ?: 0
        input.setSelection(selectionStart.coerceIn(0, length), selectionEnd.coerceIn(0, length))
        showKeyboard(activity, input)
    }
}
