/*
 * Wraps the finished-download announcement as a Runnable so that it can be posted to a handler or
 * an executor.
 */
package app.util3

import android.content.Context

/** Announces a finished download: the snackbar and the notification that open the saved file. */
class NotifyRunnable(
    private val context: Context,
    private val fileName: String,
    private val contentType: String,
    private val saved: Any?
) : Runnable {
    override fun run() = context.openDownloadedFile(fileName, contentType, saved)
}
