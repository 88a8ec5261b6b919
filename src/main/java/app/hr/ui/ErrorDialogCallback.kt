/*
 * Given a string resource id, closes and clears the shared DialogHolder dialog, then shows a
 * one-button dialog with that text whose OK runs ApprovalRepositoryHolder for the fragment.
 */
package app.hr.ui

import app.dialog.ChoiceDialog
import app.ui.PostListFragment
import coroutines.core.DialogHolder

class ErrorDialogCallback(
    private val fragment: PostListFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val errorMessageId = (p1 as Number).toInt()

        // Clearing the holder first keeps a stale dialog from staying on screen.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null

        fragment.context?.let {
            val content = fragment.getString(errorMessageId)
            ChoiceDialog(
                context = it,
                message = content,
                buttonCount = 1,
                onOkClick = { ApprovalRepositoryHolder(fragment)() },
            ).show()
        }
    }
}
