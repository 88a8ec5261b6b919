package web

import android.annotation.SuppressLint
import android.webkit.WebView

/** The settings an editor page needs: scripts, its own storage and no zoom of its own. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.initSettings() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.builtInZoomControls = false
    settings.displayZoomControls = false
}
