/*
 * Saves a downloaded response body to a file for the mail and updates the download's notification.
 * On error the base handling runs first, then the notification for this download is cancelled.
 */
package app.repository

import app.util3.DownloadHandle
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import app.network.NetworkCallback
import okhttp3.ResponseBody

class SendMailCallback2(
	private val context9: android.content.Context,
	private val mailId: String,
	private val request: DownloadHandle,
	context: android.content.Context
) : NetworkCallback<ResponseBody>(context) {
	override fun onSuccess(data: ResponseBody?) {
		// A null body does nothing and leaves the notification unchanged.
		data?.saveFileAndUpdateNotification(context9, mailId, request)
	}
	
	override fun onError(code: Int, message: String?, response: Any?) {
		super.onError(code, message, response)
		context9.cancelNotification(request.notificationId)
	}
}
