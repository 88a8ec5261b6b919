/*
 * Finishes a file download for a DownloadHandle. A body is saved through
 * saveFileAndUpdateNotification. A failed request cancels the handle's notification after the base
 * error handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.DownloadHandle
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import okhttp3.ResponseBody

class FileDownloadCallback2(
    private val appContext: Context,
    private val name: String,
    private val request: DownloadHandle
) : NetworkCallback<ResponseBody>(appContext) {
    override fun onError(code: Int, message: String?, error: Any?) {
        super.onError(code, message, error)
        appContext.cancelNotification(request.notificationId)
    }

    override fun onSuccess(body: ResponseBody?) {
        // A null body saves nothing and leaves the notification as it is.
        if (body != null) {
            body.saveFileAndUpdateNotification(appContext, name, request)
        }
    }
}
