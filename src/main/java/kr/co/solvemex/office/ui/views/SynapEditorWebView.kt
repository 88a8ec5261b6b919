/*
 * A WebView that loads the editor page and drives it only through JavaScript calls. Any call made
 * before the page reports it is ready waits in a queue. The page calls back through the
 * EditorBridge object, and every callback is moved to the main thread before the queue is run or
 * the listener is told. loadEditor must run before the queued calls can ever run, because only the
 * page's load report releases them.
 */
package kr.co.solvemex.office.ui.views

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import common.EditorWebChromeClient
import org.json.JSONObject
import org.json.JSONTokener
import web.initSettings

/**
 * The rich text editor of the write screens (posts, approval documents): the editor page in the
 * app's assets, driven through its window.getEditor() calls. Content goes in and out as HTML.
 */
class SynapEditorWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface SynapEditorListener {
        fun onLoaded()
        fun onInlineImagesChanged(absUrls: List<String>)
        fun onContentChanged()
    }

    private var listener: SynapEditorListener? = null
    private var loaded = false
    /**
     * Calls waiting for the page's load report, run in the order they were queued. Touched only on
     * the main thread.
     */
    private val pendingActions = mutableListOf<() -> Unit>()
    private val main = Handler(Looper.getMainLooper())

    init {
        initSettings()
        // The page reaches the bridge under this global name, so the name must match the one the
        // page uses.
        addJavascriptInterface(Bridge(), "EditorBridge")
    }

    fun setOnSynapEditorListener(listener: SynapEditorListener?) {
        this.listener = listener
    }

    fun setWebChromeClientListener(callback: EditorWebChromeClient.WebChromeClientCallback?) {
        webChromeClient = EditorWebChromeClient(callback)
    }

    /** Opens the editor page; [config] is the screen's editor setting, which the local page does not need. */
    fun initEditor(config: Any?, fullScreen: Boolean = false, minHeight: Int = 0) =
        loadEditor(config, isReadOnly = false, isEditable = true, minHeight = minHeight)

    fun loadEditor(menuItem: Any?, isReadOnly: Boolean = false, isEditable: Boolean = true, minHeight: Int = 0) {
        // Starting over drops calls queued for an earlier page and waits for the new page's own
        // load report.
        loaded = false
        pendingActions.clear()
        // Queued, not run, because loaded is now false. Read-only wins over editable: isReadOnly
        // true with isEditable true sends setEditable(false).
        run("getEditor().setEditable(${isEditable && !isReadOnly})")
        if (minHeight > 0) run("getEditor().setMinHeight($minHeight)")
        // The page is loaded only after the setup calls are queued, so they are the first calls to
        // run once it reports loaded.
        loadUrl(EDITOR_PAGE)
    }

    /**
     * JSONObject.quote turns the HTML into a quoted, escaped JavaScript string, so quotes and line
     * breaks in the content cannot end the literal early.
     */
    fun setContent(html: String) = run("getEditor().setContents(${JSONObject.quote(html)})")

    fun insertImage(src: String) = run("getEditor().insertImage(${JSONObject.quote(src)})")

    fun moveToDocumentEnd() = run("getEditor().moveToEnd()")

    /** Hands the editor's HTML to [callback] on the main thread. */
    fun getContents(callback: (String) -> Unit) = whenLoaded {
        // The result arrives JSON-encoded and is turned back into plain text before the callback
        // gets it.
        evaluateJavascript("getEditor().getContents()") { result -> callback(decode(result)) }
    }

    fun requestContent(callback: (String) -> Unit) = getContents(callback)

    /**
     * The same as getContents, under another name.
     */
    fun c(callback: (String) -> Unit) = getContents(callback)

    /** Opens the keyboard on the editor, or closes it when the editor has it. */
    fun toggle(activity: Activity?) {
        // Falls back to the view's own context when no activity is given.
        val manager = (activity ?: context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus()) {
            clearFocus()
            manager.hideSoftInputFromWindow(windowToken, 0)
        } else {
            requestFocus()
            // Also focuses inside the page. If the page is not loaded yet, this waits in the queue
            // like the other calls.
            run("getEditor().focus()")
            manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Fire and forget: the script's result is not read.
     */
    private fun run(script: String) = whenLoaded { evaluateJavascript(script, null) }

    private fun whenLoaded(action: () -> Unit) {
        // Runs at once after loading. Before that, the action is kept and later run by
        // Bridge.onLoaded.
        if (loaded) action() else pendingActions.add(action)
    }

    /**
     * A null result or the text "null" gives "". A JSON string such as "\"<p>a</p>\"" becomes
     * <p>a</p>. Any non-string value, such as a number, also gives "".
     */
    private fun decode(result: String?): String =
        if (result == null || result == "null") "" else (JSONTokener(result).nextValue() as? String).orEmpty()

    private inner class Bridge {
        @JavascriptInterface
        fun onLoaded() = main.post {
            loaded = true
            // The list is copied and cleared before the actions run. An action that calls
            // loadEditor clears the list and queues again, which would break iteration over the
            // live list.
            pendingActions.toList().also { pendingActions.clear() }.forEach { it() }
            // The listener is told only after the queued setup and content calls have been sent to
            // the page.
            listener?.onLoaded()
        }

        @JavascriptInterface
        fun onContentChanged() = main.post { listener?.onContentChanged() }

        @JavascriptInterface
        fun onInlineImagesChanged(urls: String) = main.post {
            // The page sends the URLs joined by newlines. Blank entries are dropped, so an empty
            // string gives an empty list.
            listener?.onInlineImagesChanged(urls.split('\n').filter { it.isNotEmpty() })
        }
    }

    companion object {
        const val EDITOR_PAGE = "file:///android_asset/editor/editor.html"

        @JvmField
        val defaultFlags = 0
    }
}
