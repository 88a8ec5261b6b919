/*
 * Handles the attachment list events for the work-check change request detail screen, reading
 * document data from the fragment's view model. Thumbnails and preview downloads come from the
 * document held in documentLiveData, and preview also asks for storage permission first. Download
 * hands the attachment to PreviewLoader together with URL builders and a suspend text fetch that
 * runs on the IO dispatcher.
 */
package app.hr.ui

import android.content.Context
import app.board.model.Attachment
import app.repository.ApprovalRepository
import app.selection.AttachmentAdapter
import common.ApiConfig
import app.support.PreviewLoader
import app.util3.requestStoragePermission
import app.util3.showSnackbar
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.R
import office.types.MenuItem

class ChangeWorkCheckAttachmentPresenter(
    private val fragment: ChangeWorkCheckRequestDetailFragment
) : AttachmentAdapter.AttachmentListener {
    /**
     * Returns an empty string while no document has been loaded into documentLiveData yet.
     */
    override fun getThumbnailUrl(item: Attachment): String {
        return fragment.createViewModel().documentLiveData.value?.attachFileThumbnailUrl(item.id) ?: ""
    }

    override fun onDownload(item: Attachment) {
        PreviewLoader.load(
            fragment = fragment,
            attachment = item,
            getDownloadUrl = { att: Attachment ->
                ApiConfig
                    .buildPath(
                        menu = MenuItem.Approval,
                        id = buildString {
                            // The path id is the fragment's "documentNo" argument and the
                            // attachment id joined by "|", so document 42 and attachment "a7" give
                            // "42|a7".
                            append(fragment.arguments?.getLong("documentNo")).append("|").append(att.id)
                        },
                        fileName = att.fileName
                    )
            },
            getThumbnailUrl = { att: Attachment ->
                fragment.createViewModel().documentLiveData.value?.attachFileDownloadUrl(att.id).orEmpty()
            },
            fetchTextData = ::getTextData
        )
    }

    /**
     * Runs the text fetch on the dispatcher kotlinx.coroutines.Dispatchers.IO with ChangeWorkCheckTextCoroutine as the
     * block.
     */
    private suspend fun getTextData(file: Attachment) =
        withContext(kotlinx.coroutines.Dispatchers.IO, ChangeWorkCheckTextCoroutine(fragment, file))

    override fun onPreview(item: Attachment) {
        // Only stop when there is an activity that refuses the storage permission
        if (fragment.activity?.requestStoragePermission() == false) return
        // The wait message is shown before the repository call, so it appears even if no document
        // is loaded and nothing is saved.
        fragment.activity?.showSnackbar(R.string.message_please_wait_for_download_attachment)
        val vm = fragment.createViewModel()
        fragment.activity?.let { activity ->
            val fileName = item.fileName
            val fileId = item.id
            // The saved file is keyed by the loaded document's id, so nothing happens until
            // documentLiveData holds a document.
            vm.documentLiveData.value?.id?.let {
                // The file-local extension reorders the arguments into downloadFile's order of id,
                // then name.
                vm.workRepository.downloadAttachment(activity, it, fileName, fileId)
            }
        }
    }

    /**
     * Cancelling needs no work here.
     */
    override fun onCancel(item: Attachment) {}

}

/** Saves attachment [fileId] of document [documentId] under [fileName]. */
private fun ApprovalRepository.downloadAttachment(context: Context, documentId: Long, fileName: String, fileId: String) =
    downloadFile(context, documentId, fileId, fileName)
