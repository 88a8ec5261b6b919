/*
 * requireNotNull throws IllegalArgumentException with the label as its message when the view's
 * text is null.
 */
package app.approval.related

import android.widget.TextView

/**
 * The length of what a search field holds; the label names the text in the null-check message.
 */
object TextUtil {
    @JvmStatic
    fun textLength(textView: TextView, label: String): Int = requireNotNull(textView.text) { label }.length
}
