package common

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The chrome client of the content editors: when the page asks for a file (the editor's image
 * button), the screen picks it with its own pickers instead of the system chooser.
 */
class EditorWebChromeClient(private val callback: WebChromeClientCallback?) : WebChromeClient() {

    interface WebChromeClientCallback {
        fun onShowFileChooser() = onChooseFile()

        fun onChooseFile() {}
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The picked file is inserted by the screen, so the page gets no file of its own.
        filePathCallback?.onReceiveValue(null)
        callback?.onShowFileChooser()
        return true
    }
}
