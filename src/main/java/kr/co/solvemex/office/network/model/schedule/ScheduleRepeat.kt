/*
 * Holds a schedule's repeat rule as read from JSON and turns it into a localized summary of how
 * often it repeats and when it ends. makeRepeatString calls makeFrequencyString, which reads
 * kindValue according to kind and takes weekday, day-of-month and month text from the given date,
 * with isLast choosing the last-week wording. The fields also go into and come out of a Parcel in
 * one fixed order, with presence flags for the nullable id and kind, so writeToParcel and CREATOR
 * must change together.
 */
package kr.co.solvemex.office.network.model.schedule

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import json.JsonName
import kr.co.solvemex.office.R
import calendar.model.RepeatRule
import app.util.formatDate
import app.util3.CalendarUtils
import app.util3.TextUtils2.isYes
import java.time.LocalDate

/**
 * 일정 반복
 */
data class ScheduleRepeat(
    val id: Long? = null,
    @JsonName("end_date") val endDate: String? = null,
    val kind: RepeatRule? = RepeatRule.NONE,
    val freq: Int = 1,
    val range: Int = -1,
    @JsonName("kind_value") val kindValue: String = "",
) : Parcelable {
    /**
     * True only for the six kinds D, W, MD, MW, YD and YW; NONE, null or any other RepeatRule
     * value gives false.
     */
    fun isValidServerKind(): Boolean = when (kind) {
        RepeatRule.D,
        RepeatRule.W,
        RepeatRule.MD,
        RepeatRule.MW,
        RepeatRule.YD,
        RepeatRule.YW -> true
        else -> false
    }

    /**
     * kindValue is split on slashes, and a "0" part means the last week: the first part for
     * monthly kinds, the second for yearly kinds. For example, MW with "0/3" gives true, and YW
     * with "5/0/2" also gives true.
     */
    private fun isLast() = if (kindValue.isEmpty()) {
        false
    } else {
        val kindArray = kindValue.split("/")
        when (kind) {
            RepeatRule.MD,
            RepeatRule.MW -> kindArray[0] == "0"
            RepeatRule.YD,
            RepeatRule.YW -> kindArray[1] == "0"
            else -> false
        }
    }

    /**
     * Picks one of three branches. A freq other than 1 uses interval strings per kind. A freq of 1
     * with a weekly rule of two or more days lists those days. Every other case goes to
     * RepeatRule.getDisplayText with isLast.
     */
    fun makeFrequencyString(context: Context, date: LocalDate) = when {
        freq != 1 -> when (kind) {
            RepeatRule.D ->
                context.getString(R.string.interval_date, freq)
            // For weekly rules, kindValue holds one character per day, starting on Sunday, and
            // only days whose character passes isYes are kept. getOrNull drops days past the end
            // of a shorter kindValue. If only the second and sixth characters pass, the text reads
            // Monday, Friday.
            RepeatRule.W ->
                context.getString(
                    R.string.schedule_repeat_edit_weekly_freq,
                    freq,
                    listOf(
                        R.string.dialog_day_sunday,
                        R.string.dialog_day_monday,
                        R.string.dialog_day_tuesday,
                        R.string.dialog_day_wednesday,
                        R.string.dialog_day_thursday,
                        R.string.dialog_day_friday,
                        R.string.dialog_day_saturday,
                    ).filterIndexed { index, _ -> kindValue.getOrNull(index)?.toString()?.isYes() == true }.map { context.getString(it) }
                        .joinToString(separator = ", ")
                )
            RepeatRule.MD,
            RepeatRule.MW ->
                context.getString(
                    R.string.schedule_repeat_edit_monthly_freq,
                    freq,
                    if (kindValue.isEmpty()) {
                        ""
                    } else {
                        // A slash means a week-of-month rule, and a "0" week part means the last
                        // such weekday; without a slash the day of the month from date is used.
                        if (kindValue.contains("/")) {
                            if (isLast()) {
                                context.getString(R.string.calendar_event_repeat_type_monthly_last_week, date.formatDate("EEEE"))
                            } else {
                                // The week number comes from the date through
                                // CalendarUtils.getWeekNumInMonth, not from kindValue.
                                context.getString(R.string.calendar_event_repeat_type_monthly_week, CalendarUtils.getWeekNumInMonth(date).toString(), date.formatDate("EEEE"))
                            }
                        } else {
                            context.getString(R.string.calendar_event_repeat_type_monthly_date, date.formatDate("d"))
                        }
                    }
                )
            RepeatRule.YD,
            RepeatRule.YW ->
                context.getString(
                    R.string.schedule_repeat_edit_yearly_freq,
                    freq,
                    if (kindValue.isEmpty()) {
                        ""
                    } else {
                        val splitKindValue = kindValue.split("/")
                        // Fewer than two parts gives an empty pattern. Exactly two parts is a
                        // date-of-year rule, shown by formatting the date with the localized
                        // pattern. Three or more parts is a week-based rule, where a second part
                        // of "0" means the last week.
                        if (splitKindValue.size < 2) {
                            ""
                        } else {
                            if (splitKindValue.size == 2) {
                                date.formatDate(context.getString(R.string.schedule_repeat_year_month_freq))
                            } else {
                                if (splitKindValue[1] == "0") {
                                    context.getString(
                                        R.string.calendar_event_repeat_type_yearly_last_week,
                                        date.formatDate("M"),
                                        date.formatDate("EEEE")
                                    )
                                } else {
                                    context.getString(
                                        R.string.calendar_event_repeat_type_yearly_week,
                                        date.formatDate("M"),
                                        CalendarUtils.getWeekNumInMonth(date).toString(),
                                        date.formatDate("EEEE")
                                    )
                                }
                            }
                        }
                    }
                )
            else -> ""
        }
        // Unlike the branch above, this one indexes kindValue directly, so kindValue needs at
        // least seven characters. A weekly rule with a single selected day falls through to
        // getDisplayText.
        freq == 1 && kind == RepeatRule.W && kindValue.filter { it.toString().isYes() }.length >= 2 -> {
            context.getString(
                R.string.schedule_repeat_edit_weekly_freq,
                freq,
                listOf(
                    R.string.dialog_day_sunday,
                    R.string.dialog_day_monday,
                    R.string.dialog_day_tuesday,
                    R.string.dialog_day_wednesday,
                    R.string.dialog_day_thursday,
                    R.string.dialog_day_friday,
                    R.string.dialog_day_saturday,
                ).filterIndexed { index, _ -> kindValue[index].toString().isYes() }.map { context.getString(it) }
                    .joinToString(separator = ", ")
            )
        }
        else -> kind?.getDisplayText(context, date, isLast()).orEmpty()
    }

    /**
     * Joins the frequency text with the end condition using ", ". A range of -1 means no end, 0
     * means until endDate, and any other value is a count, so a range of 5 gives "5" plus the
     * count suffix. A null or NONE kind returns only the frequency text.
     */
    fun makeRepeatString(context: Context, date: LocalDate): String {
        val list = ArrayList<String>()

        list.add(makeFrequencyString(context, date))
        if (kind != null && kind != RepeatRule.NONE) {
            when (range) {
                -1 -> list.add(context.getString(R.string.schedule_repeat_range_none))
                // endDate is added as the stored text, without reformatting.
                0 -> list.add(endDate.toString() + context.getString(R.string.schedule_repeat_range_date))
                else -> list.add(range.toString() + context.getString(R.string.schedule_repeat_range_count))
            }
        }

        return list.joinToString(", ")
    }

    override fun describeContents() = 0

    /**
     * The write order is: id flag and id, endDate, kind flag and kind name, freq, range,
     * kindValue. A flag of 0 marks null, and createFromParcel reads the fields back in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        writeString(endDate)
        if (kind == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(kind.name)
        }
        writeInt(freq)
        writeInt(range)
        writeString(kindValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleRepeat> {
            // Reads fields in the same order as writeToParcel. kind is restored by its enum name
            // through valueOf, which throws for a name RepeatRule doesn't declare.
            override fun createFromParcel(parcel: Parcel) =
                ScheduleRepeat(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    endDate = parcel.readString(),
                    kind = if (parcel.readInt() == 0) null else RepeatRule.valueOf(parcel.readString()!!),
                    freq = parcel.readInt(),
                    range = parcel.readInt(),
                    kindValue = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<ScheduleRepeat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
