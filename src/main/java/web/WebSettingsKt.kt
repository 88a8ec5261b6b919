/*
 * An extension that turns on JavaScript, DOM storage, overview mode and wide viewport in a
 * WebView's settings.
 */
package web

import android.annotation.SuppressLint
import android.webkit.WebView

/** The settings the app's web pages need: scripts, page storage and pages that fit the screen. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.initSettings() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
}
