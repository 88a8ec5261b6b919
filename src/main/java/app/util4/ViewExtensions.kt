package app.util4

import android.widget.ImageButton
import android.widget.TimePicker

/** The picker helpers of TimePickerUtils, as the screens call them. */
fun TimePicker.setMinuteValues(minuteStep: Int): Unit = with(TimePickerUtils) { this@setMinuteValues.setMinuteValues(minuteStep) }

fun TimePicker.setPickerTextColor(textColor: Int = ColorDefaults.resolve(1)): Unit =
    with(TimePickerUtils) { this@setPickerTextColor.setPickerTextColor(textColor) }

fun setImageButtonEnabled(button: ImageButton, enabled: Boolean): Unit = with(TimePickerUtils) { button.setImageButtonEnabled(enabled) }
