/*
 * Recolours a NumberPicker's numbers.
 */
package widget

import android.os.Build
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.view.children

object NumberPickerUtils {
    /** Colours the numbers of a picker: the wheel from API 29 on, the edited value always. */
    @JvmStatic
    fun applyTextColor(picker: NumberPicker, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) picker.textColor = color
        // Only direct EditText children are recoloured; before API 29 this is the only colour
        // change made.
        picker.children.filterIsInstance<EditText>().forEach { it.setTextColor(color) }
        // Invalidating redraws the wheel with the new colour.
        picker.invalidate()
    }
}
