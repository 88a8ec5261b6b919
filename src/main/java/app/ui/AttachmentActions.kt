/*
 * Handles attachment taps on the post read screen. Thumbnails use a viewer URL, and downloads go
 * to PreviewLoader with lambdas for URLs and text. Previews ask the view model for a PDF URL after
 * a storage permission check.
 */
package app.ui

import app.selection.AttachmentAdapter
import common.ApiConfig
import app.support.PreviewLoader
import app.util3.requestStoragePermission
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import app.board.model.Attachment
import office.types.MenuItem

/**
 * Wires up attachment interactions from the read screen.
 */
class AttachmentActions(
    private val fragment: PostReadFragment,
) : AttachmentAdapter.AttachmentListener {
    override fun getThumbnailUrl(item: Attachment): String {
        return ApiConfig.baseUrl(true) + "file/${item.id}/viewer"
    }

    override fun onDownload(item: Attachment) {
        // The download lambda takes the file name from the attachment PreviewLoader passes in, but
        // the id from item.
        PreviewLoader.load(
            fragment = fragment,
            attachment = item,
            getDownloadUrl = { ApiConfig.buildPath(MenuItem.Board, item.id, it.fileName) },
            getThumbnailUrl = ::getThumbnailUrl,
            fetchTextData = { PostReadTextData(fragment, it).getTextData() },
        )
    }

    override fun onPreview(item: Attachment) {
        val activity = fragment.activity
        // A false permission result stops here. With no activity the check is skipped, and the
        // fallback below returns instead.
        if (activity != null && !activity.requestStoragePermission()) return
        activity?.showSnackbar(R.string.pdf_loading_message)
        fragment.viewModel.getPdfUrl(
            activity = fragment.activity ?: return,
            attachmentId = item.id.toLong(),
            fileName = item.fileName,
        )
    }
}
