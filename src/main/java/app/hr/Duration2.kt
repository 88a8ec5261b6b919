/*
 * Represents a span of hours, minutes and seconds, with arithmetic, comparison, formatting and
 * parsing; the fields are not normalised when it is built. Subtraction and comparison work on the
 * total seconds from toSeconds. Addition carries seconds into minutes and minutes into hours, but
 * lets hours grow past 24; formatWithDays then splits whole days off for display. The companion
 * parses colon-separated text and holds a shared zero value.
 */
package app.hr

import kr.co.solvemex.office.R
import android.content.Context
import app.util3.TextUtils2
import java.util.Locale

/**
 * 시간을 표현하는 객체
 */
class Duration2(@JvmField val hours: Int, @JvmField val minutes: Int, val seconds: Int) : Comparable<Duration2> {

    constructor(hours: Int, minutes: Int) : this(hours, minutes, 0)

    /**
     * 두 시간의 차이를 계산하여 반환합니다.
     */
    operator fun minus(other: Duration2): Duration2 {
        // Works on total seconds and takes the absolute value of each part, so the result is the
        // unsigned gap. For example, 1:00:00 minus 2:30:15 gives -5415 s, then 15 s, then -90 min
        // giving 30 min, then 1 hour, i.e. 01:30:15.
        var diff = this.toSeconds() - other.toSeconds()
        val secondsDiff = Math.abs(diff % 60)
        diff /= 60
        val minutesDiff = Math.abs(diff % 60)
        diff /= 60
        val hoursDiff = Math.abs(diff)

        return Duration2(hoursDiff, minutesDiff, secondsDiff)
    }

    /**
     * 두 시간의 합을 계산하여 반환합니다.
     */
    operator fun plus(other: Duration2): Duration2 {
        // Carries overflow upward: 0:50:40 plus 0:20:30 gives 70 s, which becomes 10 s with 1
        // carried, and 71 min, which becomes 11 min with 1 h carried, i.e. 1:11:10. Hours are
        // never wrapped.
        val secondsSum = this.seconds + other.seconds
        val minutesSum = this.minutes + other.minutes + secondsSum / 60
        val hoursSum = this.hours + other.hours + minutesSum / 60

        val finalSeconds = secondsSum % 60
        val finalMinutes = minutesSum % 60

        return Duration2(hoursSum, finalMinutes, finalSeconds)
    }

    /**
     * 현재 시간이 다른 시간보다 크거나, 작거나 같은지 비교합니다.
     */
    override fun compareTo(other: Duration2): Int {
        // Compares totals rather than fields, so Duration2(1, 75) and Duration2(2, 15) compare as
        // 0, yet equals, which checks each field, returns false for them.
        val thisTotalSeconds = this.toSeconds()
        val otherTotalSeconds = other.toSeconds()
        return when {
            thisTotalSeconds > otherTotalSeconds -> 1
            thisTotalSeconds < otherTotalSeconds -> -1
            else -> 0
        }
    }

    /**
     * 총 초 단위 시간을 계산합니다.
     */
    fun toSeconds(): Int {
        return hours * 3600 + minutes * 60 + seconds
    }

    /**
     * 시간을 "HH:mm:ss" 형식의 문자열로 반환합니다.
     */
    override fun toString(): String {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * 시간을 주어진 패턴에 따라 문자열로 반환합니다.
     * 지원되는 포맷: "HH", "HH:mm", "HH:mm:ss"
     */
    fun formatPattern(pattern: String): String {
        return when (pattern) {
            "HH" -> String.format(Locale.getDefault(), "%02d", hours)
            "HH:mm" -> String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
            "HH:mm:ss" -> String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            else -> throw IllegalArgumentException("지원되지 않는 포맷입니다.")
        }
    }

    /**
     * 시간을 Double 타입으로 변환합니다.
     */
    fun toDecimalHours(): Double {
        val minuteAsHours = minutes / 60.0
        val secondAsHours = seconds / 3600.0
        return hours + minuteAsHours + secondAsHours
    }

    /**
     * 24시간 이상인 경우 일수를 붙여 포맷하는 기능
     */
    fun formatWithDays(pattern: String): String {
        // For example, 50 hours gives 2 days and 2 remaining hours; the remainder is formatted
        // with the pattern and the day count is then appended.
        val days = hours / 24 // 일수 계산
        return if (days > 0) {
            val remainingHours = hours % 24 // 24시간을 초과한 경우 나머지 시간
            TextUtils2.appendCountSuffix(Duration2(remainingHours, minutes, seconds).formatPattern(pattern), days)
        } else {
            this.formatPattern(pattern) // 24시간 미만이면 일반적인 포맷
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Duration2) return false

        if (hours != other.hours) return false
        if (minutes != other.minutes) return false
        if (seconds != other.seconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hours.hashCode()
        result = 31 * result + minutes
        result = 31 * result + seconds.hashCode()
        return result
    }

    /**
     * 시간을 주어진 컨텍스트에서 지역화된 문자열로 변환합니다.
     */
    fun toLocalizedString(context: Context): String {
        return when {
            // With zero hours and zero minutes the last branch is taken, so the text shows "0"
            // hours. Seconds are ignored in every branch.
            hours == 0 && minutes != 0 -> context.getString(R.string.work_min_format, minutes)
            minutes != 0 -> context.getString(R.string.duration_hours_and_minutes, hours, minutes)
            else -> context.getString(R.string.attendances_vacations_count_hour, hours.toString())
        }
    }

    companion object Parser {
        @JvmField
        val ZERO = Duration2(0, 0, 0)

        fun parse(timeString: String): Duration2 {
            // Each part goes through toInt, so non-numeric text throws NumberFormatException.
            // Values are kept as given, so "1:75" holds 75 minutes.
            val parts = timeString.split(":").map { it.toInt() }
            return when (parts.size) {
                2 -> {
                    // 시:분 형식
                    Duration2(hours = parts[0], minutes = parts[1])
                }
                3 -> {
                    // 시:분:초 형식
                    Duration2(hours = parts[0], minutes = parts[1], seconds = parts[2])
                }
                else -> throw IllegalArgumentException("올바른 데이터가 아닙니다.")
            }
        }
    }
}
