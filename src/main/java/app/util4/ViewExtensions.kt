package app.util4

import android.widget.ImageButton
import android.widget.TimePicker

/** The dp conversion and picker helpers of ViewUtils and TimePickerUtils, as the screens call them. */
val Int.dpToPxTruncated: Int get() = ViewUtils.dpToPxTruncated(this)

fun TimePicker.setMinuteValues(minuteStep: Int): Unit = with(TimePickerUtils) { this@setMinuteValues.setMinuteValues(minuteStep) }

fun TimePicker.setPickerTextColor(textColor: Int = ColorDefaults.resolve(1)): Unit =
    with(TimePickerUtils) { this@setPickerTextColor.setPickerTextColor(textColor) }

fun setImageButtonEnabled(button: ImageButton, enabled: Boolean): Unit = with(TimePickerUtils) { button.setImageButtonEnabled(enabled) }
