/*
 * Maps a tone code to a plain text colour.
 */
package app.util4

import android.graphics.Color

/** Default colours of picker text: 1 is the dark text of a light screen, anything else light text. */
object ColorDefaults {
    @JvmStatic
    fun resolve(tone: Int): Int = if (tone == 1) Color.BLACK else Color.WHITE
}
