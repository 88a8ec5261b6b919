/*
 * Wraps a download ResponseBody so that reads through the single shared source() pass through
 * ProgressSource, which reports progress.
 */
package app.network

import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(val delegate: ResponseBody, val progressCallback: (Int) -> Unit) :
    ResponseBody() {

    private val bufferedSource: BufferedSource = ProgressSource(delegate.source(), this).buffer()

    override fun contentLength() = delegate.contentLength()

    override fun contentType() = delegate.contentType()

    override fun source() = bufferedSource
}
