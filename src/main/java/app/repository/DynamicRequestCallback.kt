/*
 * Finishes a tracked request. On cancel, error or success it cancels the request's notification,
 * removes the request's entry from OfficeApp.dynamicRequestCall, and then reports the outcome with
 * the category and request id.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.DownloadHandle
import app.util3.cancelNotification
import kr.co.solvemex.office.OfficeApp

class DynamicRequestCallback(
    private val context4: Context,
    private val dialog: DownloadHandle,
    val category: String,
    private val requestId: String,
    val resultCallback: (Boolean, String, String) -> Unit
) : NetworkCallback<Void>(context4) {
    override fun onCanceled() {
        context4.cancelNotification(dialog.notificationId)

        // The key must match the one used when the request was registered; for example, category
        // "mail" and id "7" give "mail/7". In each path this cleanup runs before resultCallback.
        OfficeApp.dynamicRequestCall.remove("$category/$requestId")

        resultCallback(false, category, requestId)
    }

    override fun onError(clientMessageId: Int, errorCode: String?, data: Any?) {
        context4.cancelNotification(dialog.notificationId)

        OfficeApp.dynamicRequestCall.remove("$category/$requestId")

        resultCallback(false, category, requestId)
    }

    override fun onSuccess(data: Void?) {
        context4.cancelNotification(dialog.notificationId)

        OfficeApp.dynamicRequestCall.remove("$category/$requestId")

        resultCallback(true, category, requestId)
    }
}
