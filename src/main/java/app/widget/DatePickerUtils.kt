/*
 * Adjusts how the date pickers behave and look; both calls act on the picker's child views.
 */
package app.widget

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.view.children

/** The look of the app's date pickers. */
object DatePickerUtils {
    /** The day, month and year can be picked but not typed. */
    @JvmStatic
    fun disableEditText(picker: DatePicker) {
        // The children cannot take focus, so the spinners' text fields never open the keyboard.
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /** Every text of the picker in the default font. */
    @JvmStatic
    fun updateFont(picker: ViewGroup) {
        // Walks nested groups depth first; views that are neither kind are left as they are.
        picker.children.forEach { child ->
            when (child) {
                is TextView -> child.typeface = Typeface.DEFAULT
                is ViewGroup -> updateFont(child)
            }
        }
    }
}
