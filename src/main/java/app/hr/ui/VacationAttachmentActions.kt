/*
 * Thumbnail, download and preview fall back to the listener's default behaviour. Cancelling
 * removes the attachment with the same id from the request view model.
 */
package app.hr.ui

import app.selection.AttachmentAdapter
import app.board.model.Attachment

/**
 * Implements [AttachmentAdapter.AttachmentListener] for vacation request attachments.
 * Only supports cancel (remove from local list).
 */
class VacationAttachmentActions(
    private val fragment: VacationRequestFragment
) : AttachmentAdapter.AttachmentListener {

    override fun getThumbnailUrl(attachment: Attachment): String {
        return super.getThumbnailUrl(attachment)
    }

    override fun onDownload(attachment: Attachment) {
        super.onDownload(attachment)
    }

    override fun onPreview(attachment: Attachment) {
        super.onPreview(attachment)
    }

    override fun onCancel(item: Attachment) {
        fragment.viewModel.removeById(item.id)
    }

}
