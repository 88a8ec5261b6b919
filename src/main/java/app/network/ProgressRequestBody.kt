/*
 * Wraps an upload RequestBody so each chunk written to the network is counted and reported to an
 * optional listener as cumulative bytes against the total length.
 */
package app.network

import app.board.model.Attachment
import okhttp3.RequestBody
import java.io.IOException
import okio.BufferedSink
import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Upload 파일의 진행률을 체크하기 위해 사용함.
 * */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val progressListener: ProgressListener?
) : RequestBody() {
    /**
     * Returns -1 instead of throwing when the delegate's length cannot be read, and listeners then
     * receive -1 as the total.
     */
    override fun contentLength() = try {
        delegate.contentLength()
    } catch (e: IOException) {
        -1L
    }

    override fun contentType() = delegate.contentType()

    override fun writeTo(sink: BufferedSink) {
        // The delegate writes into a buffer over CountingSink. flush pushes the last buffered
        // bytes through the counter into the real sink.
        CountingSink(sink).buffer().apply {
            delegate.writeTo(this)
        }.flush()
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount

            progressListener?.onProgress(bytesWritten, contentLength())
        }
    }

    interface ProgressListener {
        fun onProgress(bytesWritten: Long, contentLength: Long)
        fun onContentType(type: Attachment)
        fun onStatusCode(code: Int)
    }
}
