package app.adapter

import androidx.activity.m_2
import android.content.Context
import kr.co.solvemex.office.R

/** A vacation amount as the lists show it: hours ("7.5시간") with [showHours], else days ("1.5일"). */
fun Context.formatDayOrHour(days: Double, hours: Double, showHours: Boolean): String =
    if (showHours) getString(R.string.attendances_vacations_count_hour, m_2.b(hours))
    else getString(R.string.vacation_day_format, m_2.b(days))
