/*
 * A rich text editor WebView that sends the app's Authorization header with its page loads and
 * with matching resource requests. loadUrl attaches the header to top-level loads. The
 * ProxyWebViewClient installed in init refetches sub-requests for one host and its subdomains with
 * OkHttp, adding the header. It hands page-finished and URL-override calls to the client built by
 * createWebviewClient. Other URLs, and any failure, fall back to the WebView's own loading.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.pickers.toWebResourceResponse
import jp.wasabeef.richeditor.RichEditor as RichEditorBase
import kr.co.solvemex.office.OfficeApp
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class SolvemexRichEditor(context: Context, attrs: AttributeSet?) : RichEditorBase(context, attrs) {

    /**
     * Declared above init so it exists before the proxy wraps it; it serves only as the proxy's
     * delegate.
     */
    private var webViewClient: WebViewClient = createWebviewClient()

    init {
        setWebViewClient(ProxyWebViewClient(webViewClient, this.context))
    }

    /**
     * The authorization value is read on each call, so the next load uses whatever value is
     * current.
     */
    override fun loadUrl(url: String) {
        val authorizationValue = OfficeApp.prefs.getAuthorizationValue(context, false)
        val headers = mapOf("Authorization" to authorizationValue)
        return loadUrl(url, headers)
    }

    class ProxyWebViewClient(val delegate: WebViewClient?, val context: Context) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            delegate?.onPageFinished(view, url)
        }

        /**
         * WebView calls this off the UI thread, and the OkHttp call below blocks that thread until
         * the response arrives.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val url = request?.url?.toString()
            val response = loadAuthorizedResponse(url)

            return response ?: super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            delegate ?: return false
            return delegate.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Older overload that takes a plain URL; it uses the same fetch, so both paths act alike.
         */
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            val response = loadAuthorizedResponse(url)

            return response ?: super.shouldInterceptRequest(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            delegate ?: return false
            return delegate.shouldOverrideUrlLoading(view, url)
        }

        private fun loadAuthorizedResponse(url: String?): WebResourceResponse? {
            url ?: return null
            // Anything OkHttp cannot parse as an http or https URL returns null, leaving the
            // request to WebView.
            val httpUrl = url.trim().toHttpUrlOrNull() ?: return null
            val host = httpUrl.host
            // Matches the exact host or a dotted subdomain. A host that merely ends with the same
            // letters, without the dot, is not matched.
            if (host != "app.groupware.example" && !host.endsWith(".app.groupware.example")) {
                return null
            }

            return try {
                // A missing authorization value is sent as an empty header, and a new client is
                // built for every request.
                val request = Request.Builder().url(httpUrl).header("Authorization", OfficeApp.prefs.getAuthorizationValue(context, false) ?: "").build()
                OkHttpClient().newCall(request).execute().toWebResourceResponse()
            } catch (e: Exception) {
                null
            }
        }
    }
}
