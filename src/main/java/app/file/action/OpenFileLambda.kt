/*
 * Handles the result of fetching a secure download URL. With a URL, it stores it as
 * OfficeApp.dynamicHost and then starts the download of the item through the preview view model's
 * repository. With null, it shows a download-failed snackbar instead.
 */
package app.file.action

import android.app.Activity
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FilePreviewViewModel

internal class OpenFileLambda(
    private val viewModel: FilePreviewViewModel,
    private val activity: Activity,
    private val dir: ResponseFileOrDir
) : Function1<String?, Unit> {
    override fun invoke(secureUrl: String?) {
        secureUrl?.let { url ->
            OfficeApp.dynamicHost = url
            viewModel.repository.downloadFile(activity, url, dir, null, null)
        } ?: run { activity.showSnackbar(R.string.file_download_failed) }
    }
}
