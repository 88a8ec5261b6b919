/*
 * Runnable posted after a focus change. It does nothing once the fragment has no activity.
 */
package app.common

import android.view.View
import android.widget.EditText
import app.approval.DocumentWriteFragment

/**
 * Runs a moment after [view] lost focus on the document write screen: when no other text field
 * has taken the focus by then, the keyboard is put away.
 */
class DelayedViewRunnable(
    private val fragment: DocumentWriteFragment,
    private val view: View,
    private val kind: Int
) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        // Focus back on the view, or on any EditText, cancels the hide, so moving between fields
        // keeps the keyboard up.
        if (view.hasFocus() || activity.currentFocus is EditText) return
        fragment.hideKeyboard(view)
    }
}
