/*
 * Describes what the calendar draws, as data with a bind hook. A day cell combines a number style,
 * a full-cell badge and optional dots and overflow label. Month items cover a date range with
 * text, either as one-day timed entries or as multi-day bars. Every piece is a CellHolder, so it
 * can restyle itself from the position and cell it is given.
 */
package decorators

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import app.calendar3.TextPosition
import java.time.LocalDate

/**
 * Something drawn in the calendar that restyles itself for where it is shown: [position] is the
 * day's CalendarPosition for a day cell and the shown YearMonth for a month item; [holder] is the
 * cell itself.
 */
interface CellHolder {
    fun bind(position: Any, holder: CellHolder)
}

/** The look of one day: its number, background, schedule dots and overflow label. */
interface DayCell : CellHolder {
    val textStyle: DayTextStyle
    val badge: DayBadge
    val dots: DayDots?
    val label: DayLabel?
}

/** The day number's paint, the drawable behind it (today's circle) and where it sits. */
class DayTextStyle(var background: Drawable?, val paint: TextPaint, var position: TextPosition = TextPosition.TOP)

/** The drawable that fills the whole day cell. */
class DayBadge(val drawable: Drawable?)

/** One dot of [radius] per paint, in a row under the day number. */
class DayDots(val radius: Float, val dots: List<Paint>)

/** The paint of the "+ n" label of schedules that do not fit. */
class DayLabel(val paint: TextPaint)

/** An item laid out over the days from [startDate] to [endDate] of a month page. */
interface MonthItem<T : MonthItem<T>> : CellHolder {
    /**
     * The self-bound type parameter ties each kind to itself, so code generic over T handles
     * MonthCell or MonthSpanCell without mixing the two.
     */
    val startDate: LocalDate
    val endDate: LocalDate
    val text: String
    val textPaint: TextPaint
}

/** A timed schedule of one day: a small colour bar ([backgroundPaint]) before its title. */
interface MonthCell : MonthItem<MonthCell> {
    val backgroundPaint: Paint
}

/** A bar over one or more days, filled with [backgroundPaint] and outlined with [strokePaint]. */
interface MonthSpanCell : MonthItem<MonthSpanCell> {
    /**
     * strokePaint defaults to null, so a bar has no outline unless an implementation overrides it.
     */
    val backgroundPaint: Paint?
    val strokePaint: Paint? get() = null
}
