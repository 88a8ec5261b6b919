package buttons

import android.widget.ImageButton
import views.setImageButtonEnabledAlt

/** The enabled look of a list screen's top bar buttons, for Java callers. */
object ButtonStates {
    @JvmStatic
    fun setEnabled(button: ImageButton, enabled: Boolean) = button.setImageButtonEnabledAlt(enabled)
}
