package app.calendar3

/**
 * Where a calendar day sits relative to what is shown: [MonthPosition] in the month grid,
 * [WeekPosition] in the week strip.
 */
interface CalendarPosition
