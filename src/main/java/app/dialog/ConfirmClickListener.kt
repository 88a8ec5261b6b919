/*
 * The callback also receives the dialog, so with dismissOnConfirm false it can validate the text
 * and keep the dialog open.
 */
package app.dialog

import android.view.View

/**
 * The OK button of an [EditDialog]: hands the entered text on, trimmed (the hint when it is left
 * empty), then closes unless told to stay open.
 */
class ConfirmClickListener(
    private val dialog: EditDialog,
    private val dismissOnConfirm: Boolean,
    private val onConfirm: ((String, EditDialog) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Whitespace-only input counts as empty: "  " falls back to the hint, or to an empty
        // string when there is no hint.
        onConfirm?.invoke(dialog.binding.input.text.toString().trim().ifEmpty { dialog.hint.orEmpty() }, dialog)
        if (dismissOnConfirm) dialog.dismiss()
    }
}
