package app.util

import android.widget.ImageButton
import app.util4.TimePickerUtils.setImageButtonEnabledAlt

/** A button of a list screen's top bar: white, or half white while it cannot be used. */
fun setImageButtonEnabledAlt(button: ImageButton, enabled: Boolean) = button.setImageButtonEnabledAlt(enabled)
