/*
 * Turns a selection-bar text button on or off, changing both whether it can be clicked and its
 * colour.
 */
package app.widget

import android.widget.TextView
import app.util3.getThemeAttr
import kr.co.solvemex.office.R

/** A text button of the selection bar: white while it can be used, the off grey while it cannot. */
fun TextView.setTextButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
    setTextColor(context.getThemeAttr(if (enabled) R.color.white else R.color.gray_off))
}
