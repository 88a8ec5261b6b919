/*
 * Builds the per-day cell decorations for a calendar grid and rescales them as the calendar view's
 * height changes. render creates one cell object per day item, and its init block sets up the text
 * paint, badge drawable, schedule dots and label paint from the item's date, today, the selected
 * date and the two schedule lookups. bind later expresses the view's current height as a percent
 * of baseHeight and feeds that percent through interpolate. As the percent rises, the text
 * shrinks, the dots fade out and the label fades in. baseHeight must hold a real height before
 * bind runs.
 */
package app.calendar

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.calendar3.CalendarDay
import app.calendar3.CalendarDayItem
import app.calendar3.CalendarPosition
import app.calendar3.MonthPosition
import app.calendar3.WeekDay
import app.util4.ViewUtils
import app.density.DensityUtils
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView
import java.time.DayOfWeek
import java.time.LocalDate
import kotlin.math.min
import kotlin.math.roundToInt
import calendar.DayRenderer
import decorators.CellHolder
import decorators.DayBadge
import decorators.DayCell
import decorators.DayDots
import decorators.DayLabel
import decorators.DayTextStyle

class DayCellRenderer(
    private val context: Context,
    private val calendarView: SolvemexCalendarView,
    private val minDate: LocalDate,
    private val maxDate: LocalDate,
    private val schedulesByDate: (LocalDate) -> Set<ResponseSchedule>,
    private val scheduleByDate: (LocalDate) -> ResponseSchedule?
) : DayRenderer {
    /**
     * Read once when the renderer is built, so the today highlight follows the date at
     * construction time, not the date at each render.
     */
    private val today = LocalDate.now()
    /**
     * These three drawables are loaded once per renderer and every cell refers to the same
     * instances. That is why bind can find the selected badge by reference equality, and why
     * bounds and strokes set in bind affect every cell showing that drawable.
     */
    private val defaultBackground = ContextCompat.getDrawable(context, R.drawable.background_day_default)
    private val selectedBackground = ContextCompat.getDrawable(context, R.drawable.background_day_select)
    private val todayBackground = ContextCompat.getDrawable(context, R.drawable.background_day_today)

    /**
     * Height of the calendar view that counts as 100 percent in bind; a value of 0 makes that
     * percent infinite or NaN.
     */
    var baseHeight: Int = 0

    /**
     * render compares only its date; null means no cell is drawn as selected.
     */
    var selectedDate: CalendarDayItem? = null

    /**
     * Returns startValue while percent is below threshold, then moves linearly to endValue at 100
     * percent, and goes past it above 100. Example: start 14, end 12, threshold 60 and percent 80
     * give 14 - 2 * (20 / 40) = 13.
     */
    fun interpolate(startValue: Float, endValue: Float, percent: Double, threshold: Float = 60.0f): Float {
        if (percent < threshold) return startValue

        val result = startValue - ((startValue - endValue) * ((percent - threshold) / (100 - threshold))).toFloat()

        // A NaN or infinite result, such as a baseHeight of 0 produces, falls back to startValue.
        return when {
            result.isNaN() || result.isInfinite() -> startValue
            else -> result
        }
    }

    /**
     * Each call builds a fresh cell with its own paints, while its background and badge drawables
     * are the renderer's shared ones.
     */
    override fun render(item: CalendarDayItem): DayCell {
        return object : DayCell {
            override val textStyle: DayTextStyle
            override val badge: DayBadge
            override val dots: DayDots?
            override val label: DayLabel?

            init {
                val isToday = today == item.date
                // Only today's cell gets a text background; all other cells leave it null, so
                // bind's resize step skips them.
                val background = if (isToday) todayBackground else null
                val date = item.date
                val schedule = scheduleByDate(date)
                // textStyle
                val paint = TextPaint().apply {
                    isAntiAlias = true
                    textSize = ViewUtils.dpToPx(12).toFloat()
                    // Later assignments win: black by default, red on Sundays, the schedule colour
                    // whenever scheduleByDate finds a schedule, and white for today over all of
                    // these. Example: a Sunday with a schedule ends in day_schedule_text.
                    color = context.getColor(R.color.black)
                    if (date.dayOfWeek == DayOfWeek.SUNDAY) {
                        color = context.getColor(R.color.red)
                    }
                    if (schedule != null) {
                        color = context.getColor(R.color.day_schedule_text)
                    }
                    // Half opacity goes to month-grid days outside the current month and to
                    // week-row days before minDate or after maxDate; other item types stay opaque.
                    when (item) {
                        is CalendarDay -> {
                            if (item.position != MonthPosition.CurrentMonth) {
                                alpha = 128
                            }
                        }
                        is WeekDay -> {
                            if (item.date < minDate || item.date > maxDate) {
                                alpha = 128
                            }
                        }
                    }

                    if (today == item.date) {
                        color = context.getColor(R.color.white)
                    }
                }
                textStyle = DayTextStyle(background, paint)


                // background
                val selected = when (item) {
                    is CalendarDay -> item.date == selectedDate?.date
                    else -> item.date == selectedDate?.date
                }
                // Every cell gets a badge, which is the shared select drawable when its date
                // equals selectedDate's and the shared default one otherwise.
                badge = DayBadge(if (selected) selectedBackground else defaultBackground)


                // schedule dot
                val dots = schedulesByDate(item.date)
                // At most five schedules become dots, taken in the set's iteration order; a null
                // colorCode is passed on as 1.
                val paints = dots.take(5).map {
                    Paint().apply {
                        isAntiAlias = true
                        color = context.getColor(
                            ResponseProject.getColorResId(
                                context = context,
                                colorCode = it.colorCode ?: 1,
                                isShared = it.isShared()
                            )
                        )
                    }
                }
                // Dots use a 2dp radius; a date with no schedules gets an empty paint list, not a
                // null dots value.
                this.dots = DayDots(
                    radius = DensityUtils.dpToPxFloat(2.0f),
                    dots = paints
                )


                // label
                val labelPaint = TextPaint().apply {
                    isAntiAlias = true
                    textSize = DensityUtils.dpToPxFloat(10.0f)
                    color = context.getColor(R.color.gray_500)
                }
                // Only the paint is set here; bind overwrites its alpha, so the label stays hidden
                // at low heights.
                label = DayLabel(labelPaint)
            }

            override fun bind(position: Any, holder: CellHolder) {
                // Both casts throw ClassCastException for other types, and the holder is expected
                // to be a cell like the one render returned; calendarPosition is not read
                // afterwards.
                val calendarPosition = position as CalendarPosition
                val cell = holder as DayCell
                // Example: a height of 480 with a baseHeight of 600 gives 80.
                val percent = calendarView.height.toDouble() / baseHeight * 100

                val textPaint = cell.textStyle.paint
                val badgeRader = cell.badge
                val labels = cell.label
                val dots = cell.dots


                // Text goes from 14dp at or below 60 percent down to 12dp at 100 percent, so 80
                // percent gives 13dp.
                textPaint.textSize = interpolate(ViewUtils.dpToPx(14).toFloat(), ViewUtils.dpToPx(12).toFloat(), percent)
                cell.textStyle.background?.let {
                    // Today's background square shrinks from 22dp to 20dp over the same range,
                    // truncated to whole pixels.
                    val size = interpolate(ViewUtils.dpToPx(22).toFloat(), ViewUtils.dpToPx(20).toFloat(), percent).toInt()
                    it.setBounds(0, 0, size, size)
                }


                badgeRader.drawable?.let {
                    val selected = selectedBackground == it
                    // The stroke stays 0 up to 50 percent, then grows toward min(1px, 0.5dp) at
                    // 100; the selected badge always gets 0 because both of its ends are 0. After
                    // rounding the width is 0 or 1px, e.g. 0.4 at 70 percent becomes 0. Only
                    // GradientDrawable badges are changed.
                    val stroke = interpolate(0f, if (selected) 0f else min(1.0f, DensityUtils.dpToPxFloat(0.5f)), percent, 50.0f)
                    val colorId = if (selected) R.color.primary_1 else R.color.border
                    (it as? GradientDrawable)?.setStroke(stroke.roundToInt(), context.getColor(colorId))
                }

                // The label is invisible below 90 percent and reaches full opacity at 100; at 95
                // percent its alpha is 127.
                labels?.paint?.alpha = interpolate(0f, 255f, percent, 90.0f).toInt()

                dots?.dots?.forEach {
                    // Dots stay opaque up to 60 percent and fade to 0 by 100; at 80 percent their
                    // alpha is 127.
                    it.alpha = interpolate(255f, 0f, percent).toInt()
                }
            }
        }
    }
}
