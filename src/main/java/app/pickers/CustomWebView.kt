/*
 * Plain WebView subclass, left open, inflatable with layout attributes.
 */
package app.pickers

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class CustomWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
