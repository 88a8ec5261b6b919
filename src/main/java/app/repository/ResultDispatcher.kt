/*
 * Handles a download response. On success the body is written to a file and its notification is
 * updated; on error that notification is cancelled.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.DownloadHandle
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import okhttp3.ResponseBody

class ResultDispatcher(
    private val appContext: Context,
    private val message: String,
    private val params: DownloadHandle
) : NetworkCallback<ResponseBody>(appContext) {

    /**
     * Base error handling runs first. Then the notification for params.notificationId is removed.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        super.onError(code, message, data)
        appContext.cancelNotification(params.notificationId)
    }

    /**
     * A null body does nothing, leaving the notification as it was.
     */
    override fun onSuccess(body: ResponseBody?) {
        body?.let {
            it.saveFileAndUpdateNotification(appContext, message, params) //Write downloaded body to the file
        }
    }
}
