/*
 * Handles a download response: a non-null body is saved via saveFileAndUpdateNotification with the
 * key and handle, and an error cancels the handle's notification.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.DownloadHandle
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import okhttp3.ResponseBody

class ActionCallback(private val appContext: Context, private val key: String, private val request: DownloadHandle) : NetworkCallback<Any>(appContext) {

    override fun onError(code: Int, message: String?, data: Any?) {
        // super runs first, then the notification is cancelled, so it is not left showing after a
        // failure.
        super.onError(code, message, data)
        appContext.cancelNotification(request.notificationId)
    }

    override fun onSuccess(result: Any?) {
        (result as ResponseBody?)?.let {
            it.saveFileAndUpdateNotification(appContext, key, request)
        }
    }
}
