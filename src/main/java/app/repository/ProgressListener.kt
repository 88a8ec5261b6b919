/*
 * Reports upload progress as a whole percentage to a DownloadHandle notification and ignores
 * content-type and status-code events.
 */
package app.repository

import android.content.Context
import app.board.model.Attachment
import app.network.ProgressRequestBody
import app.util3.DownloadHandle

internal class ProgressListener(
    private val progressNotifier: DownloadHandle,
    private val context: Context
) : ProgressRequestBody.ProgressListener {
    override fun onContentType(contentType: Attachment) {}

    override fun onStatusCode(value: Int) {}

    override fun onProgress(value: Long, max: Long) {
        // Multiplying before dividing keeps precision in Long arithmetic: for example, 512 of 2048
        // bytes gives 51200 / 2048 = 25.
        val progress = (value * 100 / max).toInt()
        progressNotifier.updateProgress(context, progress)
    }

}
