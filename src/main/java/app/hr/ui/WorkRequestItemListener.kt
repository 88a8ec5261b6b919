/*
 * Connects the attachment list to the change-request screen. Cancelling an attachment removes it
 * from the view model by its id, and thumbnails use the interface's default URL.
 */
package app.hr.ui

import app.board.model.Attachment
import app.selection.AttachmentAdapter

class WorkRequestItemListener(private val owner: ChangeWorkCheckRequestFragment) : AttachmentAdapter.AttachmentListener {

    override fun onCancel(item: Attachment) {
        owner.viewModel.removeById(item.id)
    }

    override fun getThumbnailUrl(item: Attachment): String {
        return super.getThumbnailUrl(item)
    }

}
