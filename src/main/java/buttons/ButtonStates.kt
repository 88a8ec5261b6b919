package buttons

import android.widget.ImageButton
import app.util4.TimePickerUtils.setImageButtonEnabledAlt

/** The enabled look of a list screen's top bar buttons, for Java callers. */
object ButtonStates {
    @JvmStatic
    fun setEnabled(button: ImageButton, enabled: Boolean) = button.setImageButtonEnabledAlt(enabled)
}
