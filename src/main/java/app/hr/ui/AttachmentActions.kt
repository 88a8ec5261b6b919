/*
 * Serves the attachment list of the vacation document held by the fragment's view model. Thumbnail
 * and download URLs come from the current documentLiveData value, with an empty string before a
 * document has loaded. Downloads go through PreviewLoader, which gets lambdas for the URLs and for
 * the text content. Previews first ask for storage permission, then show a wait message and let
 * the approval repository open the file.
 */
package app.hr.ui

import app.board.model.Attachment
import kr.co.solvemex.office.R
import app.selection.AttachmentAdapter
import common.ApiConfig
import app.support.PreviewLoader
import app.util3.requestStoragePermission
import app.util3.showSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import office.types.MenuItem

/**
 * Implements [AttachmentAdapter.AttachmentListener] to handle thumbnail loading,
 * downloads, and previews for vacation approval document attachments.
 */
class AttachmentActions(
    private val fragment: VacationDetailFragment
) : AttachmentAdapter.AttachmentListener {

    override fun getThumbnailUrl(attachment: Attachment): String {
        return fragment.viewModel.documentLiveData.value
            ?.attachFileThumbnailUrl(attachment.id)
            .orEmpty()
    }

    override fun onDownload(attachment: Attachment) {
        PreviewLoader.load(
            fragment = fragment,
            attachment = attachment,
            getDownloadUrl = { item ->
                val idData = "${fragment.arguments?.getLong("documentNo")}|${item.id}"
                ApiConfig.buildPath(MenuItem.Approval, idData, item.fileName)
            },
            getThumbnailUrl = { item ->
                fragment.viewModel.documentLiveData.value
                    ?.attachFileDownloadUrl(item.id)
                    .orEmpty()
            },
            fetchTextData = ::getTextData
        )
    }

    /**
     * Reads the attachment's text through the fragment on the IO dispatcher, so the calling thread
     * is not blocked.
     */
    private suspend fun getTextData(attachment: Attachment): String {
        return withContext(Dispatchers.IO) {
            fragment.VacationTextDataCoroutine(attachment)
        }
    }

    override fun onPreview(attachment: Attachment) {
        // Stops here when requestStoragePermission returns false; the preview goes on only when it
        // returns true.
        fragment.activity?.takeUnless { it.requestStoragePermission() }?.let { return }

        fragment.activity?.showSnackbar(R.string.message_please_wait_for_download_attachment)
        val viewModel = fragment.viewModel
        val activity = fragment.activity ?: return
        viewModel.approvalRepository.openAttachment(
            activity,
            viewModel.documentId,
            attachment.fileName,
            attachment.id
        )
    }

    override fun onCancel(attachment: Attachment) {
        super.onCancel(attachment)
    }
}
