/*
 * A day or hour unit that Gson maps from D and H; toString returns that same letter, so string
 * output matches the JSON form.
 */
package app.attendance

import com.google.gson.annotations.SerializedName

enum class TimeUnit {
    @SerializedName("D")
    DAY,

    @SerializedName("H")
    HOUR;

    val isDay get() = this == DAY
    val isHour get() = this == HOUR

    override fun toString(): String {
        return when (this) {
            DAY -> "D"
            HOUR -> "H"
        }
    }

    companion object
}
