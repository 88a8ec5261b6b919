package views

import android.widget.ImageButton
import app.util4.TimePickerUtils

/** A button of a list screen's top bar: white, or half white while it cannot be used. */
fun ImageButton.setImageButtonEnabledAlt(enabled: Boolean): Unit = with(TimePickerUtils) { this@setImageButtonEnabledAlt.setImageButtonEnabledAlt(enabled) }
