package app.adapter

import android.content.Context
import app.format.toHourString
import kr.co.solvemex.office.R

/** A vacation amount as the lists show it: hours ("7.5시간") with [showHours], else days ("1.5일"). */
fun Context.formatDayOrHour(days: Double, hours: Double, showHours: Boolean): String =
    if (showHours) getString(R.string.attendances_vacations_count_hour, hours.toHourString())
    else getString(R.string.vacation_day_format, days.toHourString())
