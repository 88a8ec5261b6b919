/*
 * Links the post screen's pinch frame to its web view zoom, and stops the refresh spinner when the
 * page finishes loading.
 */
package app.ui

import android.webkit.WebView
import kr.co.solvemex.office.ui.views.PinchZoomScrollView

/** A pinch on the post's scrolling frame zooms the post's content. */
class ZoomScrollListener(private val content: WebView) : PinchZoomScrollView.OnPinchZoomListener {
    override fun onPinchZoom(scaleFactor: Float) {
        // One pinch step zooms by at most double or half: a factor of 3 zooms by 2.
        content.zoomBy(scaleFactor.coerceIn(0.5f, 2f))
    }
}

/** The post's content finished loading: the pull-to-refresh spinner stops. */
class CopyHtmlHandler(private val fragment: PostReadFragment) : (WebView, String?) -> Unit {
    override fun invoke(view: WebView, url: String?) {
        // A fragment that is no longer added is left untouched.
        if (fragment.isAdded) fragment.binding.postReadRefresh.isRefreshing = false
    }
}
