/*
 * Starts a file download once a host string is known, or shows the unknown request snackbar when
 * the host is null. The host is stored in OfficeApp.dynamicHost and in the item's downloadLink,
 * and both progress and completion report back to the view model.
 */
package app.file.action

import android.app.Activity
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

class DownloadFileAction(
    private val model: FileListViewModel,
    private val item: ResponseFileOrDir,
    private val activity: Activity,
    private val callback: (Boolean) -> Unit
) : (String?) -> Unit {
    override fun invoke(host: String?) {
        host?.let { hostUrl ->
            OfficeApp.dynamicHost = hostUrl

            // This has to be set before the download starts, because DownloadProgressHandler drops
            // progress for any item whose downloadLink is null.
            item.downloadLink = hostUrl
            val onProgress = DownloadProgressHandler(
                item = item,
                model = model
            )
            val onResult = DownloadCompleteHandler(
                model = model,
                item = item,
                callback = callback
            )

            model.repository.downloadFile(
                context = activity,
                url = hostUrl,
                item = item,
                onProgress = onProgress,
                onResult = onResult
            )
        } ?: activity.showSnackbar(R.string.error_unknown_request)
    }
}
