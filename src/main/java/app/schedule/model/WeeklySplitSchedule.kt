/*
 * Holds one piece of a schedule cut to its own date range, while keeping the source schedule's
 * original dates, title, colour, all-day flag and category.
 */
package app.schedule.model

import calendar.model.EventCategory
import java.time.LocalDate
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

data class WeeklySplitSchedule(
    val id: Long,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val originalStartDate: LocalDate,
    val originalEndDate: LocalDate,
    val title: String,
    val colorCode: Int,
    val isAllDay: Boolean,
    val scheduleCategory: EventCategory?
) {

    /**
     * Builds a piece spanning startDate to endDate. Missing source values become -1 for id and
     * colour, LocalDate.MIN for the original dates, and false for all-day.
     */
    constructor(
        schedule: ResponseSchedule,
        startDate: LocalDate,
        endDate: LocalDate
    ) : this(
        id = schedule.id ?: -1,
        startDate = startDate,
        endDate = endDate,
        originalStartDate = schedule.convertStartDate() ?: LocalDate.MIN,
        originalEndDate = schedule.convertEndDate() ?: LocalDate.MIN,
        title = schedule.title,
        colorCode = schedule.colorCode ?: -1,
        isAllDay = schedule.isAllDay ?: false,
        scheduleCategory = schedule.scheduleCategory
    )

    /**
     * A null category gives false.
     */
    val isShared: Boolean
        get() = scheduleCategory == EventCategory.SHARED
}
