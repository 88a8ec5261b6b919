/*
 * A window-insets listener that drops repeated keyboard states before notifying its client. It
 * does not attach itself, so it must be set on a view.
 */
package app.support

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Tells [client] whether the keyboard is shown each time that changes, read from the window
 * insets of [view]'s root.
 */
class ImeVisibilityTracker(val view: View) : OnApplyWindowInsetsListener {
    /**
     * Set or replaced at any time; while it is null, changes are still recorded but nobody is
     * told.
     */
    var client: ((Boolean) -> Unit)? = null
    /**
     * Null until the first insets arrive, so the first pass always notifies.
     */
    private var visible: Boolean? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (shown != visible) {
            visible = shown
            client?.invoke(shown)
        }
        // The insets go on to the view's default handling, so the view still applies them.
        return ViewCompat.onApplyWindowInsets(v, insets)
    }
}
