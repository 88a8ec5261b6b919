/*
 * Cancels an attachment on the post-write screen. An uploaded item asks the server to delete its
 * temp file and is dropped from the view model through the completion callback. Any other item is
 * dropped at once.
 */
package app.ui

import app.board.model.Attachment
import app.selection.AttachmentAdapter.AttachmentListener
import app.repository.CompletionCallback

class AttachmentItemHandler(private val owner: PostWriteFragment) : AttachmentListener {

    override fun onCancel(item: Attachment) {
        with(owner) {
            if (item.isUpload) {
                val successToDelete = {
                    viewModel.removeById(item.id)
                }
                val repository = viewModel.repository
                repository.boardService.deleteTempFile(item.id)
                    .enqueue(CompletionCallback(successToDelete, repository.context))
            } else {
                // A not-yet-uploaded item makes no server call, so the list entry is removed
                // straight away.
                viewModel.removeById(item.id)
            }
        }
    }
}
