/*
 * Handles attachment-list events for a document-read screen. Thumbnails come from the loaded
 * document, link and preview go to the fragment and its view model, and cancel asks for
 * confirmation before DeleteAttachmentLambda removes the file.
 */
package app.approval

import app.board.model.Attachment
import app.selection.AttachmentAdapter.AttachmentListener
import app.util3.requestStoragePermission
import app.util3.showSnackbar
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout

class AttachmentActionListener2(
    private val fragment: DocumentReadFragment,
    private val layout: ApprovalItemExpandLayout,
) : AttachmentListener {

    override fun getThumbnailUrl(item: Attachment): String {
        // Uploading items get an empty URL, and the same empty result comes back when no document
        // is loaded yet.
        if (item.isUploading) return ""
        return fragment.viewModel.document.value?.attachFileThumbnailUrl(item.id).orEmpty()
    }
    override fun onLink(item: Attachment) {
        fragment.launchApprovalAction(item)
    }

    override fun onPreview(item: Attachment) {
        // Only an explicit false from the permission request stops here. With no activity, the
        // snackbar is skipped and the download call below returns early.
        if (fragment.activity?.requestStoragePermission() == false) return
        fragment.activity?.showSnackbar(R.string.str_download_progress)
        fragment.viewModel.downloadFile((fragment.activity ?: return), item.fileName, item.id)
    }

    override fun onCancel(item: Attachment) {
        val ctx = layout.context ?: return
        val msg = fragment.getString(R.string.msg_delete, item.fileName)
        val btn = fragment.getString(R.string.delete)
        ChoiceDialog(
            context = ctx,
            title = msg,
            okBtnText = btn,
            onOkClick = DeleteAttachmentLambda(fragment, item)
        ).show()
    }
}
