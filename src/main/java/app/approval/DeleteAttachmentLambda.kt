/*
 * Deletes one attachment by id, ignoring the Int argument, and hands success to
 * CheckEmptyLineLambda.
 */
package app.approval

import app.board.model.Attachment

class DeleteAttachmentLambda(
    private val fragment: DocumentReadFragment,
    private val attachment: Attachment,
) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        fragment.viewModel.deleteAttachment(
            fileId = attachment.id.toLong(),
            onSuccess = CheckEmptyLineLambda(fragment)
        )
    }
}
