/*
 * Holds one schedule entry from the server, with Gson mapping the snake_case JSON keys and
 * Parcelize letting it pass between Android components. Start, end, original and audit times stay
 * as raw strings and are parsed on demand with the pattern yyyy-MM-dd'T'HH:mm:ss. The display
 * methods check isOneDaySchedule and isAllDay, then join the parsed start and end with a tilde,
 * using a format taken from string resources.
 */
package kr.co.solvemex.office.network.model.schedule

import android.content.Context
import android.os.Parcelable

import app.util.formatDate
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.parseLocalDate
import app.util3.TextUtils2.parseLocalDateTime

import com.google.gson.annotations.SerializedName

import java.time.LocalDate
import java.time.LocalDateTime

import calendar.model.EventCategory

import kotlinx.parcelize.Parcelize

import kr.co.solvemex.office.R

/**
 * isAllDay is a nullable Boolean, so the methods below test it with == true or == false, and null
 * passes neither test.
 */
@Parcelize
data class ResponseSchedule(
        val id: Long?,
        @SerializedName("project_id")
        val projectId: Long?,
        @SerializedName("schedule_category")
        val scheduleCategory: EventCategory?,
        @SerializedName("is_all_day")
        val isAllDay: Boolean?,
        @SerializedName("is_repeat")
        val isRepeat: Boolean?,

        val title: String,
        val content: String?,
        @SerializedName("color_code")
        val colorCode: Int?,
        @SerializedName("office_user_no")
        val officeUserNo: Long?,
        @SerializedName("is_lunar")
        val isLunar: Boolean,
        @SerializedName("is_holiday")
        val isHoliday: Boolean,

        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("original_start_date")
        val originalStartDate: String?,
        @SerializedName("original_end_date")
        val originalEndDate: String?,

        @SerializedName("created_by_name")
        val createdUserName: String?,
        @SerializedName("created_at")
        val createAt: String?,
        @SerializedName("updated_by_name")
        val updatedUserName: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("schedule_repeat")
        val scheduleRepeat: ScheduleRepeat?,

        @SerializedName("schedule_alarm_list")
        val scheduleAlarms: List<ScheduleAlarm>?
) : Parcelable {

    private fun convertEndDateTimeToStr(context: Context): String {
        return convertDetailDateTimeToString(context, endDate)
    }

    private fun convertStartDateTimeToStr(context: Context): String {
        return convertDetailDateTimeToString(context, startDate)
    }

    /**
     * Gives the same result as getCreatedDateTime; a null createAt returns null without parsing.
     */
    fun convertCreateAt(): LocalDateTime? {
        return createAt?.let { convertDateTime(it) }
    }

    /**
     * Builds the short range text: the all-day label for a one-day all-day entry, only the two
     * times for a one-day timed entry, and full dates, with times unless the entry is all day,
     * when the range crosses days.
     */
    fun convertDateToString(context: Context): String {
        val sb = StringBuilder()

        if (isOneDaySchedule()) {
            if (isAllDay == true) {
                sb.append(context.getString(R.string._all_day))
            } else {
                // The pattern "a h:mm" gives an am/pm marker with hour and minute, so 09:00 to
                // 18:00 reads as a morning time and an afternoon time.
                sb.append(convertStartDateTime()?.formatDate("a h:mm"))
                sb.append(" ~ ")
                sb.append(convertEndDateTime()?.formatDate("a h:mm"))
            }
        } else {
            if (isAllDay == true) {
                sb.append(convertStartDateTime()?.formatDate(context.getString(R.string._date_format_yyyy_M_d_w)))
                sb.append(" ~ ")
                sb.append(convertEndDateTime()?.formatDate(context.getString(R.string._date_format_yyyy_M_d_w)))
            } else {
                sb.append(convertStartDateTime()?.formatDate(context.getString(R.string.format_m_d_a_h_mm)))
                sb.append(" ~ ")
                sb.append(convertEndDateTime()?.formatDate(context.getString(R.string.format_m_d_a_h_mm)))
            }
        }

        return sb.toString()
    }

    //일정 상세
    fun convertDetailDateTimeToString(context: Context): String {
        // For one day, the start carries its date, plus its time unless all day; the end time is
        // appended only when isAllDay is exactly false, so a null leaves the start alone.
        return if (isOneDaySchedule()) {
            // 날짜 ~ 시간
            val sb = StringBuilder(convertStartDateTimeToStr(context))
            if (isAllDay == false)
                sb.append(" ~ ").append(convertEndDateTime()?.formatDate("a h:mm"))
            sb.toString()
        } else {
            // 날짜시간 ~ 날짜시간
            val sb = StringBuilder()
            sb.append(convertStartDateTimeToStr(context))
            // A timed multi-day range breaks the line after the tilde because each side carries a
            // full date and time.
            if (isAllDay == true) sb.append(" ~ ") else sb.append(" ~\n")
            sb.append(convertEndDateTimeToStr(context))
            sb.toString()
        }
    }

    fun convertEndDate(): LocalDate? {
        return convertDate(endDate)
    }

    fun convertEndDateTime(): LocalDateTime? {
        return convertDateTime(endDate)
    }

    /**
     * A null content gives an empty string; otherwise content goes through newlinesToHtmlText.
     */
    fun convertMemo(): String {
        return content?.newlinesToHtmlText() ?: ""
    }

    private fun convertDetailDateTimeToString(context: Context, dateTime: String): String {
        val data = convertDateTime(dateTime)
        // A null parse result gives an empty string for that side of the range.
        return if (data == null) {
            ""
        } else {
            // All-day entries show only the date, while the others also show the time.
            data.formatDate(context.getString(if (isAllDay == true) R.string.date_format_yyyy_m_d else R.string._date_format_yyyy_M_d_a_h_mm))
        }
    }

    fun convertOriginalEndDateTime(): LocalDateTime? {
        return originalEndDate?.let { convertDateTime(it) }
    }

    fun convertOriginalStartDateTime(): LocalDateTime? {
        return originalStartDate?.let { convertDateTime(it) }
    }

    fun convertStartDate(): LocalDate? {
        return convertDate(startDate)
    }

    fun convertStartDateTime(): LocalDateTime? {
        return convertDateTime(startDate)
    }

    private fun convertDate(str: String): LocalDate? {
        // Date-only values are still parsed with the full date-time pattern, so the string must
        // include the time part.
        return str.parseLocalDate("yyyy-MM-dd'T'HH:mm:ss")
    }

    private fun convertDateTime(str: String): LocalDateTime? {
        return str.parseLocalDateTime("yyyy-MM-dd'T'HH:mm:ss")
    }

    fun getCreatedDateTime(): LocalDateTime? {
        return createAt?.let { convertDateTime(it) }
    }

    fun getUpdatedDateTime(): LocalDateTime? {
        return updatedAt?.let { convertDateTime(it) }
    }

    /**
     * Compares the raw timestamp strings, so two nulls count as unmodified and any difference in
     * the text counts as modified.
     */
    fun isModifySchedule(): Boolean {
        return createAt != updatedAt
    }

    /**
     * Compares the first ten characters, the yyyy-MM-dd part. An entry from 23:00 to 01:00 the
     * next day is multi-day, while 09:00 to 18:00 on one date is one day. Both strings need at
     * least ten characters, or substring throws.
     */
    fun isOneDaySchedule(): Boolean {
        return startDate.substring(0, 10) == endDate.substring(0, 10)
    }

    fun isShared(): Boolean {
        return scheduleCategory == EventCategory.SHARED
    }

}
