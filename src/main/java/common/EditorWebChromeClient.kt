/*
 * Intercepts the page's file-chooser request: the pending callback is answered with null, then the
 * screen's own picker is started through WebChromeClientCallback.
 */
package common

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The editor's chrome client: when the page asks for a file (an image to insert), the screen is
 * told to pick one itself and the page's own request is answered with nothing.
 */
open class EditorWebChromeClient(private val callback: WebChromeClientCallback?) : WebChromeClient() {

    interface WebChromeClientCallback {
        fun onShowFileChooser() {}
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning true takes the request over, so its callback must still be answered; null
        // tells the page that nothing was chosen.
        filePathCallback?.onReceiveValue(null)
        callback?.onShowFileChooser()
        return true
    }
}
