/*
 * Recolours a NumberPicker's selection lines through reflection.
 */
package app.widget

import android.graphics.drawable.ColorDrawable
import android.widget.NumberPicker
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kr.co.solvemex.office.R

/** Paints the picker's two selection lines in [colorRes] (the platform keeps them in a private field). */
fun NumberPicker.setDividerColorRes(@ColorRes colorRes: Int = R.color.primary) {
    // If the field is missing or cannot be set, the failure is dropped and the lines keep their
    // colour.
    runCatching {
        NumberPicker::class.java.getDeclaredField("mSelectionDivider").apply { isAccessible = true }
            .set(this, ColorDrawable(ContextCompat.getColor(context, colorRes)))
        // Redraws the picker with the new drawable.
        invalidate()
    }
}
