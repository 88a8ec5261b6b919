/*
 * Saves an OkHttp response body to the Downloads folder on a background coroutine while reporting
 * progress to a notification and an optional callback. The stream is wrapped in
 * ProgressInputStream, whose byte count maps to the 50–100% range. The wrapper is registered under
 * requestKey in OfficeApp.dynamicRequestInputStream while the save runs. On success or IOException
 * the notification is cancelled and onComplete is called, then the stream is closed and the key
 * removed.
 */
package app.util3

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.support.ProgressInputStream
import app.util4.DownloadFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.OfficeApp
import okhttp3.ResponseBody
import java.io.IOException

fun ResponseBody.saveFileAndUpdateNotification(
    context: Context,
    fileName: String,
    notificationInfo: DownloadHandle,
    requestKey: String? = null,
    onProgress: ((progress: Int) -> Unit)? = null,
    onComplete: ((success: Boolean) -> Unit)? = null
) {
    // Runs on the IO dispatcher, so onProgress and onComplete are called off the main thread.
    CoroutineScope(Dispatchers.IO).launch {
        // 총 길이
        val totalSize = this@saveFileAndUpdateNotification.contentLength()
        val contentType = this@saveFileAndUpdateNotification.contentType().toString()
        val inputStream = this@saveFileAndUpdateNotification.byteStream()
        
        val progressListener = ProgressInputStream(inputStream) { totalReadBytes ->
            if (totalSize >= 0) {
                // 진행률 계산 (50 ~ 100%)
                val progress = ((totalReadBytes * 50 / totalSize) + 50).toInt()
                notificationInfo.updateProgress(context, progress)
                onProgress?.invoke(progress)
            }
        }

        if (requestKey != null)
        OfficeApp.dynamicRequestInputStream[requestKey] = progressListener

        try {
            // Blocks until the whole stream has been read and written; an IOException from reading
            // or writing ends up in the catch below.
            val saveFile = DownloadFiles.saveToDownloads(progressListener, context, fileName)
            // 처리 완료시 알림 제거
            context.cancelNotification(notificationInfo.notificationId)
            // Posted 200 ms later on the main looper, after the progress notification has already
            // been cancelled.
            launch(Dispatchers.Main) {
                Handler(Looper.getMainLooper()).postDelayed(
                        NotifyRunnable(context, fileName,
                        contentType, saveFile),
                        200)
            }
            onComplete?.invoke(true)
        } catch (ioe: IOException) {
            context.cancelNotification(notificationInfo.notificationId)
            onComplete?.invoke(false)
        }

        // Runs after either outcome, so the registry entry is removed once the save has finished
        // or failed.
        progressListener.wrapped.close()
        if (requestKey != null)
        OfficeApp.dynamicRequestInputStream.remove(requestKey)
    }
}
