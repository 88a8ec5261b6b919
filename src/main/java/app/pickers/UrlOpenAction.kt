/*
 * Handles a URL from a ContentWebView. When no filter is given, or the filter returns false, the
 * URL is opened with an ACTION_VIEW intent. The result is always true.
 */
package app.pickers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.views.ContentWebView

class UrlOpenAction(private val urlFilter: ((String) -> Boolean)?, private val webView: ContentWebView) : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        return true.also {
            // A filter returning true claims the URL, so no outside activity is started.
            if (urlFilter == null || !urlFilter.invoke(url)) {
                try {
                    webView.context.startActivity(
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse(url))
                    )
                } catch (e: ActivityNotFoundException) {
                    webView.context.getString(R.string.invalid_url)
                }
            }
        }
    }
}
