/*
 * Loads the contact tree on the IO dispatcher, then on the main thread dismisses the shared dialog
 * and opens contact selection for the given index with the Tag share type.
 */
package app.mail2

import app.mail.select.ApproverSelectFragment
import coroutines.core.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel
import office.types.ShareType

class ShowContactSelectionCoroutine(
    private val fragment: BaseMailWriteFragment<BaseMailWriteViewModel>,
    private val index: Int
) {
    suspend fun run() {
        val model = fragment.viewModel
        val entries = withContext(Dispatchers.IO) {
            model.loadContactTree()
        }
        withContext(Dispatchers.Main) {
            val dialog = DialogHolder.dialog
            dialog?.dismiss()
            // Clearing the holder means any later dismiss call finds no dialog.
            DialogHolder.dialog = null
            val selector = ApproverSelectFragment.Companion
            // Unlike the organization-tree variant, this selection always passes a share type.
            val share = ShareType.Tag
            selector.openContactSelection(fragment, share, entries, index)
        }
    }
}
