/*
 * Cancelling an attachment in the list removes it from the write view model by its id.
 */
package app.approval

import app.board.model.Attachment
import app.selection.AttachmentAdapter

class ItemSelectionListener(private val fragment: DocumentWriteFragment) : AttachmentAdapter.AttachmentListener {

    override fun onCancel(item : Attachment) {
        fragment.viewModel.removeById(item.id)
    }

}
