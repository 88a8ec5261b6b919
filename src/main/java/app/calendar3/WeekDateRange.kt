/*
 * Holds a start and end date, stored as given without any ordering check.
 */
package app.calendar3

import java.time.LocalDate

data class WeekDateRange(val startDate : LocalDate, val endDate : LocalDate) {}
