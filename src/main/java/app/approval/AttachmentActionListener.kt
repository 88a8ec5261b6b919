/*
 * Routes attachment-list events to the document read screen. Delete starts an approval action for
 * the item, preview downloads the file once storage permission is granted, and cancel does
 * nothing.
 */
package app.approval

import app.board.model.Attachment
import app.selection.AttachmentAdapter
import app.util3.requestStoragePermission
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class AttachmentActionListener(
    private val fragment: DocumentReadFragment
): AttachmentAdapter.AttachmentListener {
    override fun onDelete(item: Attachment) {
        fragment.launchApprovalAction(item)
    }

    override fun onCancel(item: Attachment) {
        // Do nothing
    }

    override fun onPreview(item: Attachment) {
        (fragment.activity?.let { it.requestStoragePermission() } ?: true).let {
            if (it) {
                fragment.activity?.let { activity -> activity.showSnackbar(R.string.snackbar_download_start) }
                fragment.viewModel.downloadFile(fragment.activity ?: return, item.fileName, item.id)
            }
        }
    }

    override fun getThumbnailUrl(item: Attachment): String {
        // Gives an empty URL while no document is loaded.
        return fragment.viewModel.document.value?.attachFileThumbnailUrl(item.id) ?: ""
    }
}
