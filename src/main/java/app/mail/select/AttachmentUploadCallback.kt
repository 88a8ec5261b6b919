/*
 * Receives progress, result and error events for one upload and writes them into the
 * AttachmentListViewModel entry whose id equals tempId. Each update rebuilds the list and passes
 * it to setAttachmentList, which copies it and republishes it.
 */
package app.mail.select

import app.board.model.Attachment
import app.network.ProgressRequestBody

class AttachmentUploadCallback(
        private val viewModel: AttachmentListViewModel,
        private val tempId: String,
        private val successCallback: ((Any) -> Unit)?,
        private val errorCallback: (Int) -> Unit
)
    : ProgressRequestBody.ProgressListener {
    override fun onProgress(progress: Long, total: Long) {
        // Progress comes from the thread that writes the upload; the list and its LiveData change
        // on the main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            android.os.Handler(android.os.Looper.getMainLooper()).post { onProgress(progress, total) }
            return
        }
        // If no entry has tempId, for example after removeById, the list is republished unchanged.
        // A null list skips the update.
        viewModel.attachmentList
                ?.map {
                    if (it.id == tempId) {
                        it.copy(
                            fileSize = total,
                            uploadCompleteLength = progress
                        )
                    } else it
                }
                ?.toMutableList()
                ?.run(viewModel::setAttachmentList)
    }

    override fun onContentType(data: Attachment) {
        viewModel.attachmentList
                ?.map {
                    if (it.id == tempId) {
                        // The entry is replaced by data itself, so if data has a different id,
                        // later lookups by tempId no longer find it.
                        data.apply {
                            isUploading = false
                            isUpload = true
                        }
                    } else it
                }
                ?.toMutableList()
                ?.run(viewModel::setAttachmentList)
        successCallback?.invoke(data)
    }

    override fun onStatusCode(code: Int) {
        // The pending entry is removed before the code reaches errorCallback.
        viewModel.removeById(tempId)
        errorCallback(code)
    }
}
