/*
 * Dismissal comes first, so the callback runs after the dialog has closed; a null callback only
 * closes the dialog.
 */
package app.dialog

import android.view.View
import kr.co.solvemex.office.databinding.DialogItemChoiceBinding

/**
 * The OK button of a [ChoiceDialog]: closes the dialog, then hands the chosen radio button to the
 * action (0 the first, 1 the second; 0 when the dialog shows no choice).
 */
class ChoiceOkClickListener(
    private val dialog: ChoiceDialog,
    private val onOkClick: ((Int) -> Unit)?,
    private val binding: DialogItemChoiceBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Anything other than the second button being checked maps to 0, including neither button
        // checked.
        onOkClick?.invoke(if (binding.rbSecond.isChecked) 1 else 0)
    }
}
