package app.format

import androidx.activity.m_2

/** Hours as the vacation screens show them: 7.0 as "7", 7.5 as "7.5". */
fun Double.toHourString(): String = m_2.b(this)

/** Whether the hours end in a half hour. */
fun Double.hasHalfHour(): Boolean = m_2.c(this)
