/*
 * Saves a downloaded response body to a file under the given name through
 * saveFileAndUpdateNotification with the DownloadHandle. On error, it cancels that download's
 * notification.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.DownloadHandle
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import okhttp3.ResponseBody

class FileDownloadCallback(
    private val downloadContext: Context,
    private val name: String,
    private val config: DownloadHandle
) : NetworkCallback<ResponseBody>(downloadContext) {
    override fun onSuccess(result: ResponseBody?) {
        // A null body does nothing, so the notification is neither updated nor cancelled.
        result?.let { body ->
            body.saveFileAndUpdateNotification(downloadContext, name, config)
        }
    }

    override fun onError(code: Int, msg: String?, data: Any?) {
        // The inherited error handling runs first; then the notification with
        // config.notificationId is cancelled.
        super.onError(code, msg, data)
        downloadContext.cancelNotification(config.notificationId)
    }

}
