/*
 * Keeps EditDialog's buttons in step with the input after every edit. The clear button shows only
 * for non-empty text, and OK is disabled when both text and hint are empty. Otherwise the trimmed
 * text goes to the listener, if any.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class InputWatcher(
    val dialog: EditDialog,
    val listener: ((String, EditDialog) -> Unit)?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        dialog.binding.btnClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        if (s.isNullOrEmpty() && dialog.hint.isNullOrEmpty()) {
            dialog.binding.btnOk.isEnabled = false
        } else {
            listener?.invoke(s.toString().trim(), dialog)
        }

    }
}
