/*
 * Counts bytes read from a response stream and reports progress on a 0–50 scale after each read.
 * For example, 200 of 1000 bytes gives 10, and end of stream reports 50.
 */
package app.network

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(private val source: Source, private val body: ProgressResponseBody) : ForwardingSource(source) {
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytes = super.read(sink, byteCount)

        bytesRead += if (bytes != -1L) bytes else 0

        val progress = if (bytes == -1L) 50F
        else bytesRead.toFloat() / body.delegate.contentLength() * 50

        body.progressCallback(progress.toInt())

        return bytes
    }

}
