/*
 * WebView for HTML content that is usually placed inside a PinchZoomScrollView. The constructor
 * turns on force dark, wide viewport, built-in zoom with hidden controls and JavaScript, and
 * installs the app's client. Before HTML is loaded, image sources are made absolute and a viewport
 * meta tag and CSS are added. Touch handling shares mode, the start/move positions and
 * overScrolledX with onOverScrolled to decide when the parent scroll view may intercept. A mostly
 * horizontal drag stays here until the page reaches a horizontal edge, while vertical drags, and
 * any horizontal drag once the edge is reached outside a pinch, go to the parent.
 */
package kr.co.solvemex.office.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import app.util2.Utils
import kr.co.solvemex.office.R
import java.util.regex.Pattern
import kotlin.math.abs
import app.pickers.CallbackWebViewClient
import app.pickers.CustomWebView
import app.pickers.UrlOpenAction

class ContentWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : CustomWebView(context, attrs) {
    /**
     * Touch state: 0 means idle, 1 means one finger is down, and 2 means a second pointer is down
     * (pinch).
     */
    var mode = 0
    /**
     * Read from the styled attributes at construction; when true, loadDataWithBaseURL adds
     * image-scaling CSS.
     */
    var scaleImages: Boolean
        private set
    var posX1 = 0
    var posX2 = 0
    var posY1 = 0
    var posY2 = 0
    /**
     * Copied from clampedX on every over-scroll; while true, a horizontal drag no longer blocks
     * the parent from intercepting.
     */
    private var overScrolledX = false
    var mParentScrollView: PinchZoomScrollView? = null

    init {
        Utils.enableForceDark(this)

        // Resolves to the companion overload, so the first client has no page-finished callback
        // and no URL filter; a later call replaces it.
        installWebViewClient(this)
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // Deferred with post so the parent lookup runs once the view is attached to its hierarchy.
        post { mParentScrollView = findParentWithClass(PinchZoomScrollView::class.java) }
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true
        addJavascriptInterface(JsBridge(), "JSInterface")
        scaleImages = false
        // Runs last, so an XML value replaces the false default set above.
        this.setAttributeSet(attrs)
    }

    private fun setAttributeSet(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.firstAttrs, 0, 0)
        scaleImages = a.getBoolean(0, false)
    }

    /**
     * Moves the content up by 100 px of top padding; each call is undone by one shiftPaddingDown.
     */
    fun shiftPaddingUp() {
        setPadding(paddingLeft, paddingTop - 100, paddingRight, paddingBottom)
        requestLayout()
    }

    fun shiftPaddingDown() {
        setPadding(paddingLeft, paddingTop + 100, paddingRight, paddingBottom)
        requestLayout()
    }

    inner class JsBridge

    /**
     * Reports that vertical scrolling is possible in both directions, whatever the scroll
     * position.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return true
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, historyUrl: String?, mimeType: String?, encoding: String?) {
        var data = data
        // Group 2 captures the src value without its quotes.
        val p = Pattern.compile("(<img[^>]*src=[\"']?([^>\"']+)[\"']?[^>]*>)")
        val m = p.matcher(data)
        val seenImgs = HashSet<String>()
        while (m.find()) {
            val oriImg = m.group(2)
            if (!seenImgs.add(oriImg)) continue
            if (oriImg.startsWith("//")) {
                data = data.replace(oriImg, "http:$oriImg")
            } else if (!oriImg.startsWith("http") && !oriImg.startsWith("data:")) {
                data = data.replace(oriImg, "http://$oriImg")
            }
        }
        val viewportTag = StringBuilder(data)
        // The search for "<head>" is case-sensitive and exact, so "<HEAD>" or "<head lang=...>"
        // leads to wrapping. After wrapping, offset 6 falls just after "<html>", before "<head>".
        var position = data.indexOf("<head>")
        if (position < 0) {
            viewportTag.insert(0, "<html><head></head><body>")
            viewportTag.append("</body></html>")
            position = 6
        } else {
            position += 6
        }
        val cssBuilder = StringBuilder()
        // Removes the default padding and margin on html and body so the content starts at the
        // view edge.
        cssBuilder.append("html").append(",").append("body")
                .append("{").append("\n")
                .append("    ").append("padding: 0;").append("\n")
                .append("    ").append("margin: 0;")
                .append("\n").append("}")
        // Keeps wide images inside the view width while holding their aspect ratio.
        if (scaleImages) {
            cssBuilder.append("img").append("{").append("\n")
                    .append("    ").append("max-width: 100%;").append("\n")
                    .append("    ").append("height: auto !important;").append("\n")
                    .append("    ").append("width: auto !important;").append("\n")
                    .append("}")
        }
        val css = cssBuilder.toString()
        viewportTag.insert(position,
                "<meta name='viewport' content='width=device-width, maximum-scale=4.0' /> <style>$css</style>")
        super.loadDataWithBaseURL(baseUrl, viewportTag.toString(), historyUrl, mimeType, encoding)
    }

    fun setLock(lock: Boolean) {}

    /** Loads links and authorised pages as the app does; [onPageFinished] hears each finished page. */
    fun installWebViewClient(onPageFinished: ((view: WebView, url: String?) -> Unit)?) =
        installWebViewClient(this, onPageFinished)

    fun setParentScrollView(parentScrollView: PinchZoomScrollView?) {
        mParentScrollView = parentScrollView
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        overScrolledX = clampedX
        // Outside a pinch, reaching a horizontal edge hands the gesture back to the parent.
        if (clampedX && mode != 2) {
            mParentScrollView?.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * Both are set to the finger distance when a second pointer goes down.
     */
    var oldDist = 1.0
    var newDist = 1.0
    /**
     * Straight-line distance between pointers 0 and 1, so it needs two pointers; for example, dx 3
     * and dy 4 give 5.0.
     */
    fun distanceBetweenFingers(event: MotionEvent): Double {
        val disX = abs(event.getX(0) - event.getX(1))
        val disY = abs(event.getY(0) - event.getY(1))
        return kotlin.math.sqrt((disX * disX + disY * disY).toDouble())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a parent scroll view, events go straight to the default handling.
        mParentScrollView?.let {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    posX1 = event.x.toInt()
                    posY1 = event.y.toInt()
                    mode = 1
                }
                MotionEvent.ACTION_MOVE -> if (mode == 2) {
                } else if (mode == 1) {
                    posX2 = event.x.toInt()
                    posY2 = event.y.toInt()
                    // Mostly vertical movement, with ties counted as vertical (dx 10, dy 10),
                    // releases the gesture to the parent, and returning false leaves this move
                    // unconsumed here.
                    if (abs(posX2 - posX1) <= abs(posY2 - posY1)) {
                        it.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    // A horizontal drag keeps the parent from intercepting unless the page has
                    // reached a horizontal edge.
                    if (!overScrolledX) {
                        it.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    mode = 0
                    it.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    mode = 0
                    it.requestDisallowInterceptTouchEvent(false)
                }
                // Starts a pinch: the parent may not intercept, and move events are ignored while
                // mode is 2.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mode = 2
                    it.requestDisallowInterceptTouchEvent(true)
                    newDist = distanceBetweenFingers(event)
                    oldDist = newDist
                }
                // Returns to mode 0, so moves of the remaining finger match neither branch until
                // the next ACTION_DOWN.
                MotionEvent.ACTION_POINTER_UP -> {
                    mode = 0
                    it.requestDisallowInterceptTouchEvent(false)
                }
            }
            return super.onTouchEvent(event)
        } ?: return super.onTouchEvent(event)
    }

    companion object {
        const val ZERO = 0

        /**
         * Builds a UrlOpenAction from the optional filter and wraps it, together with the
         * page-finished callback, in a CallbackWebViewClient that replaces the view's current
         * client.
         */
        fun installWebViewClient(
            webView: ContentWebView,
            onPageFinished: ((view: WebView, url: String?) -> Unit)? = null,
            urlFilter: ((url: String?) -> Boolean)? = null
        ) {
            val onShouldOverrideUrlLoading = UrlOpenAction(urlFilter, webView)
            val callbackWebViewClient = CallbackWebViewClient(onPageFinished, onShouldOverrideUrlLoading, webView)
            webView.webViewClient = callbackWebViewClient
        }
    }
}
