/*
 * The JvmOverloads constructor lets Java callers leave out kind.
 */
package app.focus

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Posted once a screen is laid out: puts the cursor at the end of [editText] and opens the
 * keyboard for it, unless [fragment] was closed in the meantime.
 */
class FocusRunnable @JvmOverloads constructor(
    private val editText: EditText,
    private val fragment: Fragment,
    private val kind: Int = 0
) : Runnable {
    override fun run() {
        // A removed fragment's views may be gone, so nothing runs after it is closed.
        if (!fragment.isAdded) return
        editText.requestFocus()
        // The cursor goes to the end of the text: with "abc" it lands at 3.
        editText.setSelection(editText.text.length)
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // SHOW_IMPLICIT is a soft request the system may decline, and without the service no
        // keyboard opens.
        manager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
