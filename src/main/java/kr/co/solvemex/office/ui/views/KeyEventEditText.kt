/*
 * A text field that passes the action and key code of every key event it dispatches, with itself,
 * to one optional listener, then handles the event as usual. Setting a null listener stops the
 * reports.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that reports every key event it gets (the composer's recipient fields turn Enter
 * into a chip and Backspace on an empty field into removing the last chip).
 */
class KeyEventEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnKeyEventListener {
        fun onKeyEvent(action: Int, keyCode: Int, view: KeyEventEditText)
    }

    private var listener: OnKeyEventListener? = null

    fun setListener(listener: OnKeyEventListener?) {
        this.listener = listener
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Runs for both ACTION_DOWN and ACTION_UP of each key, before the field reacts, so a
        // listener that should act once per press must check action.
        listener?.onKeyEvent(event.action, event.keyCode, this)
        // The listener cannot consume the event: the field still processes it and decides the
        // return value.
        return super.dispatchKeyEvent(event)
    }
}
