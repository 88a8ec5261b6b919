/*
 * A counting wrapper: both read methods go through one counter, while available and close pass
 * straight to the wrapped stream.
 */
package app.support

import java.io.InputStream

/**
 * Reads through [wrapped] and reports the total number of bytes read so far after each read.
 */
class ProgressInputStream(val wrapped: InputStream, private val onProgress: (Long) -> Unit) : InputStream() {
    private var totalRead = 0L

    /**
     * -1 marks the end of the stream and is not counted.
     */
    override fun read(): Int = wrapped.read().also { if (it >= 0) count(1) }

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        wrapped.read(b, off, len).also { if (it > 0) count(it) }

    override fun available(): Int = wrapped.available()

    override fun close() = wrapped.close()

    private fun count(read: Int) {
        totalRead += read
        onProgress(totalRead)
    }
}
