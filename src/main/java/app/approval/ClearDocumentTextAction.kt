/*
 * Shows a save-success snackbar if the fragment has an activity, then empties the comment field.
 */
package app.approval

import app.util3.showSnackbar
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.R

class ClearDocumentTextAction(
    val fragment: DocumentReadFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.activity?.let {
            it.showSnackbar(R.string.str_save_success)
        }
        // The field is cleared even when activity is null.
        fragment.binding.documentReadCommentEdit.setText("")
    }
}
