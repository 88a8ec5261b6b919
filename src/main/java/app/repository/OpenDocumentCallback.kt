/*
 * Saves a downloaded document body to a file through the download notification handle. On failure
 * it runs the base error handling and then cancels that handle's notification. A null body on
 * success saves nothing and leaves the notification untouched.
 */
package app.repository

import android.app.Activity
import android.content.Context
import app.network.NetworkCallback
import app.util3.DownloadHandle
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import okhttp3.ResponseBody

internal class OpenDocumentCallback(
    private val activity: Activity,
    private val fileName: String,
    private val shareOptions: DownloadHandle,
    context: Context
) : NetworkCallback<ResponseBody?>(context) {
    override fun onSuccess(data: ResponseBody?) {
        data?.also {
            it.saveFileAndUpdateNotification(activity, fileName, shareOptions)
        }
    }

    override fun onError(code: Int, message: String?, data: Any?) {
        super.onError(code, message, data)
        activity.cancelNotification(shareOptions.notificationId)
    }
}
