/*
 * Loads organization tree data through the view model. When data arrives, it dismisses the shared
 * dialog held by DialogHolder and opens contact selection for the given index on the main thread.
 */
package app.mail2

import app.mail.select.ApproverSelectFragment
import app.util3.showSnackbar
import coroutines.core.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel

class ShowContactListOptionCoroutine(
    private val fragment: BaseMailWriteFragment<BaseMailWriteViewModel>,
    private val index: Int
) {
    suspend fun run() {
        // The error callback shows the given message and also dismisses and clears the shared
        // dialog, so the dialog closes on both paths.
        val entries = fragment.viewModel.getOrganizationTreeData { messageId ->
            val activity = fragment.activity
            if (activity != null) {
                activity.showSnackbar(messageId)
            }
            val dialog = DialogHolder.dialog
            dialog?.dismiss()
            DialogHolder.dialog = null
        }
        // A null result opens nothing, and no share type is passed here.
        if (entries != null) {
            withContext(Dispatchers.Main) {
                val dialog = DialogHolder.dialog
                dialog?.dismiss()
                DialogHolder.dialog = null
                val selector = ApproverSelectFragment.Companion
                selector.openContactSelection(fragment, null, entries, index)
            }
        }
    }
}
