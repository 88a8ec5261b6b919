/*
 * Updates the notification of a running transfer. The builder and id must be the ones it was first
 * posted with, so that each notify replaces that notification rather than adding a new one.
 */
package app.util3

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** The notification of one transfer, as showDownloadStart/showDownloadProgress posted it. */
class DownloadHandle(val builder: NotificationCompat.Builder, val notificationId: Int) {
    /** Shows [progress] percent in the notification. */
    fun updateProgress(context: Context, progress: Int) {
        // The bar is determinate with a maximum of 100, so progress is read as a percent.
        builder.setProgress(100, progress, false)
        @Suppress("MissingPermission")
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }
}
