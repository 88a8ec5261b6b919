package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import common.EditorWebChromeClient
import org.json.JSONObject
import web.initSettings

/**
 * Stand-in for the Synap web editor, the licensed HTML editor the approval and board write screens
 * host in a WebView (its scripts are not part of this project). It shows a plain editable page and
 * keeps the document's HTML on the app side as well, so the screens set, extend and read the
 * content through the same calls as with the real editor; what is typed comes back through a
 * script bridge.
 */
class SynapEditorWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** What the editor tells its screen. */
    interface SynapEditorListener {
        fun onLoaded()
        fun onInlineImagesChanged(absUrls: List<String>)
        fun onContentChanged()
    }

    private var editorListener: SynapEditorListener? = null

    /** The document as HTML. */
    var html: String = ""
        private set

    init {
        initSettings()
        addJavascriptInterface(Bridge(), "SynapBridge")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                editorListener?.onLoaded()
            }
        }
    }

    fun setOnSynapEditorListener(listener: SynapEditorListener?) {
        editorListener = listener
    }

    fun setWebChromeClientListener(callback: EditorWebChromeClient.WebChromeClientCallback?) {
        webChromeClient = EditorWebChromeClient(callback)
    }

    /** Opens the editor page; [config] is the editor setup the main screen holds. */
    fun initEditor(config: Any?, fullScreen: Boolean = false, minHeight: Int = 0) {
        minimumHeight = minHeight
        loadDataWithBaseURL(null, PAGE.replace("{content}", html), "text/html", "UTF-8", null)
    }

    /** The board's form of [initEditor]. */
    fun loadEditor(menuItem: Any?, isReadOnly: Boolean, isEditable: Boolean, minHeight: Int) {
        initEditor(menuItem, false, minHeight)
        if (isReadOnly || !isEditable) evaluateJavascript("document.getElementById('editor').contentEditable = false;", null)
    }

    /** Replaces the whole document. */
    fun setContent(text: String) {
        html = text
        evaluateJavascript("document.getElementById('editor').innerHTML = ${JSONObject.quote(text)};", null)
        changed()
    }

    fun setContents(text: String) = setContent(text)

    /** Adds an image of [url] at the end of the document. */
    fun insertImage(url: String) = setContent("$html<p><img src=\"$url\"></p>")

    fun moveToDocumentEnd() {
        evaluateJavascript("var e = document.getElementById('editor'); e.focus(); document.getSelection().collapse(e, e.childNodes.length);", null)
    }

    /** Hands the document's HTML to [callback]. */
    fun getContents(callback: (String) -> Unit) = callback(html)

    fun requestContent(callback: (String) -> Unit) = getContents(callback)

    /** The images the document shows, by address. */
    val imageUrls: List<String>
        get() = IMAGE.findAll(html).map { it.groupValues[1] }.toList()

    private fun changed() {
        editorListener?.onContentChanged()
        editorListener?.onInlineImagesChanged(imageUrls)
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onInput(text: String) {
            post {
                html = text
                changed()
            }
        }
    }

    companion object {
        @JvmField
        val defaultFlags = 0

        private val IMAGE = Regex("<img[^>]*src=\"([^\"]*)\"")

        private const val PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>" +
            "<body style=\"margin:8px\"><div id=\"editor\" contenteditable=\"true\" style=\"min-height:100%;outline:none\">{content}</div>" +
            "<script>var e = document.getElementById('editor');" +
            "e.addEventListener('input', function() { SynapBridge.onInput(e.innerHTML); });</script></body></html>"
    }
}
