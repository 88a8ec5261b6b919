/*
 * Hands a WebView's page-finished events and URL-loading decisions to optional callbacks, and
 * loads requests for one fixed host and its subdomains itself, through OkHttp with an
 * Authorization header from the app prefs. toWebResourceResponse turns the OkHttp response into
 * the WebView's answer; other hosts, or a fetch that throws, fall back to the WebView's own
 * loading.
 */
package app.pickers

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.co.solvemex.office.OfficeApp
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class CallbackWebViewClient(
    private val onPageFinishedCallback: ((WebView, String) -> Unit)?,
    private val urlOverrideCallback: ((url: String) -> Boolean)?,
    private val webView: CustomWebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageFinishedCallback?.invoke(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        var response: WebResourceResponse? = null
        request?.url?.toString()?.let {
            if (isGroupwareHost(it)) {
                response = try {
                    // WebView calls shouldInterceptRequest off the UI thread, so the blocking
                    // execute() below does not stall the UI.
                    val client = OkHttpClient()
                    val r = Request.Builder()
                    r.url(it.trim())
                    r.addHeader("Authorization", OfficeApp.prefs.getAuthorizationValue(webView.context, false) ?: "")
                    client.newCall(r.build()).execute().toWebResourceResponse()
                } catch (e: Exception) {
                    null
                }
            }
        }
        return response ?: super.shouldInterceptRequest(view, request)
    }

    private fun isGroupwareHost(url: String): Boolean {
        val host = Uri.parse(url.trim()).host?.lowercase() ?: return false
        // Matching needs the dot before the suffix, so a host that only ends with the same letters
        // is not treated as a subdomain.
        return host == "groupware.example" || host.endsWith(".groupware.example")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let {
            // With no callback the default decides; otherwise the callback's true cancels the load
            // and false lets the WebView load it.
            return urlOverrideCallback?.invoke(it.toString()) ?: super.shouldOverrideUrlLoading(view, request)
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return urlOverrideCallback?.invoke(url) ?: super.shouldOverrideUrlLoading(view, url)
    }
}

/**
 * The fetched [Response] as the WebView's answer: the MIME type and charset come from the body's
 * content type; the status and headers are passed on.
 */
fun Response.toWebResourceResponse(): WebResourceResponse {
    val contentType = body?.contentType()
    // Repeated header names become one comma-joined value per name.
    val headerMap = headers.toMultimap().mapValues { it.value.joinToString(", ") }
    // WebResourceResponse rejects an empty reason phrase, which OkHttp gives for HTTP/2 responses,
    // hence the "OK" fallback; a null body yields null type, charset and data.
    return WebResourceResponse(contentType?.let { "${it.type}/${it.subtype}" }, contentType?.charset()?.name(),
        code, message.ifBlank { "OK" }, headerMap, body?.byteStream())
}
