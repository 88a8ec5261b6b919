/*
 * Starts an upload once an upload key arrives. It sets the shared dynamic host from the key and
 * shows an upload progress indicator. It then wraps the file in a progress-reporting multipart
 * body, stores the resulting call in a global map, and enqueues it with DynamicRequestCallback,
 * which receives the progress, parentId, fileName and callback.
 */
package app.file.action

import android.content.Context
import app.network.ProgressRequestBody
import app.repository.DynamicRequestCallback
import app.repository.ProgressListener
import app.util3.showDownloadProgress
import java.io.File
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseUploadKey
import kr.co.solvemex.office.ui.file.FileListViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileAction(private val model: FileListViewModel,
                    private val context: Context,
                    private val parentId: String,
                    private val file: File,
                    private val fileName: String,
                    private val mimeType: String?,
                    private val callback: ((Boolean, String, String) -> Unit)) :
    ((ResponseUploadKey) -> Unit) {
    override fun invoke(t: ResponseUploadKey) {
        // OfficeApp.dynamicHost is global, so every key overwrites it; it is set before the upload
        // call is created.
        OfficeApp.dynamicHost = t.url
        model.repository.apply {
            val progress = context.showDownloadProgress(fileName, context.getString(R.string.upload_file))
            // A null mimeType leaves the body without a media type, while a malformed string makes
            // toMediaType throw.
            val mediaType = mimeType?.toMediaType()
            val body = file.asRequestBody(mediaType)
            val progressRequestBody = ProgressRequestBody(body, ProgressListener(progress, context))
            // The part is sent under the form field "file", with fileName as its file name.
            val part = MultipartBody.Part.createFormData("file", fileName, progressRequestBody)
            val call = dynamicServerService.uploadFile(part)
            // Running uploads are tracked by "parentId/fileName"
            OfficeApp.dynamicRequestCall[parentId + "/" + fileName] = call
            call.enqueue(DynamicRequestCallback(context, progress, parentId, fileName, callback))
        }
    }
}
