/*
 * Network callback for a file download. It saves the response body and updates the download
 * notification on success, and removes that notification on error.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.DownloadHandle
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification

internal class DocumentSubmitCallback(private val context3: Context, private val documentId: String, private val request: DownloadHandle) : NetworkCallback<Any>(context3) {
    override fun onError(code: Int, message: String?, data: Any?) {
        // The inherited error handling runs first, then the notification tied to this download is
        // cancelled.
        super.onError(code, message, data)
        context3.cancelNotification(request.notificationId)
    }

    /**
     * A null body skips saving, so the notification is left as it is.
     */
    override fun onSuccess(data: Any?) {
        (data as okhttp3.ResponseBody?)?.saveFileAndUpdateNotification(context3, documentId, request)
    }
}
