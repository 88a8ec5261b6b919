/*
 * Turns a month's schedules into bar items that the calendar draws over day cells, and fades them
 * in as the calendar view grows. getMonthItems gets the schedules from the monthItems function.
 * Each one becomes a SingleDayEventItem when its original start and end dates match and it is not
 * all-day, and a SpanEventItem otherwise. Both item types turn titles and colours into paints when
 * built and keep a reference to the factory. In bind they read the factory's baseHeight and its
 * private interpolate to set paint alpha from the view's current height, so baseHeight must be set
 * before items are bound.
 */
package app.calendar

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import app.density.DensityUtils
import app.schedule.model.WeeklySplitSchedule
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView
import java.time.LocalDate
import java.time.YearMonth
import calendar.MonthItemProvider
import decorators.CellHolder
import decorators.MonthCell
import decorators.MonthItem
import decorators.MonthSpanCell

class MonthItemFactory(
    private val context: Context,
    private val calendarView: SolvemexCalendarView,
    private val monthItems: (YearMonth) -> List<WeeklySplitSchedule>,
) : MonthItemProvider {
    /**
     * A multi-day or all-day schedule drawn as a bar; its background comes from schedule and its
     * text colour from other, which getMonthItems passes as the same schedule.
     */
    class SpanEventItem(schedule: WeeklySplitSchedule, override val startDate: LocalDate, override val endDate: LocalDate, private val factory: MonthItemFactory, other: WeeklySplitSchedule) : MonthSpanCell {
        override val text: String = schedule.title
        override val textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = DensityUtils.dpToPxFloat(10.5f)
            textAlign = Paint.Align.LEFT
            // Shared schedules, and unshared ones whose colorCode lies in 200..299 inclusive, get
            // span_title_text; any other unshared schedule gets white text.
            color = when (other.isShared) {
                true -> factory.context.getColor(R.color.span_title_text)
                else -> {
                    if (other.colorCode in successCodes) {
                        factory.context.getColor(R.color.span_title_text)
                    } else {
                        factory.context.getColor(R.color.white)
                    }
                }
            }
        }
        /**
         * The bar's colour.
         */
        override val backgroundPaint: Paint = Paint().apply {
            isAntiAlias = true
            color = factory.context.getColor(
                ResponseProject.getColorResId(
                    context = factory.context,
                    colorCode = schedule.colorCode,
                    isShared = schedule.isShared
                )
            )
        }


        override fun bind(position: Any, holder: CellHolder) {
            // Both casts throw ClassCastException for other types; month is not read afterwards.
            val month = position as YearMonth
            val spanCell = holder as MonthSpanCell
            val percent = factory.calendarView.height.toDouble() / factory.baseHeight * 100


            // Bar and title stay at alpha 0 below 85 percent of baseHeight and reach 235 at 100;
            // at 92.5 percent the alpha is 117.
            spanCell.backgroundPaint?.alpha = factory.interpolate(0f, 235f, percent, 85.0f).toInt()
            spanCell.textPaint.alpha = factory.interpolate(0f, 235f, percent, 85.0f).toInt()
        }
    }

    /**
     * A timed schedule whose original start and end fall on one date, drawn with black text over
     * the schedule's colour.
     */
    class SingleDayEventItem(schedule: WeeklySplitSchedule, override val startDate: LocalDate, override val endDate: LocalDate, private val factory: MonthItemFactory) : MonthCell {
        override val text: String = schedule.title
        override val textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = DensityUtils.dpToPxFloat(10.5f)
            color = factory.context.getColor(R.color.black)
        }
        override val backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = factory.context.getColor(
                ResponseProject.getColorResId(
                    context = factory.context,
                    colorCode = schedule.colorCode,
                    isShared = schedule.isShared
                )
            )
        }

        override fun bind(position: Any, holder: CellHolder) {
            val month = position as YearMonth
            val spanCell = holder as MonthCell
            val percent = factory.calendarView.height.toDouble() / factory.baseHeight * 100


            // Same fade as span items: 0 below 85 percent, rising to 235 at 100.
            spanCell.backgroundPaint.alpha = factory.interpolate(0f, 235f, percent, 85.0f).toInt()
            spanCell.textPaint.alpha = factory.interpolate(0f, 235f, percent, 85.0f).toInt()
        }
    }

    /**
     * Each item's bind divides the view's height by this, so it must be set before any item is
     * bound.
     */
    var baseHeight = 0

    companion object {
        private val successCodes = IntRange(200, 299)
    }

    /**
     * Same curve as the day renderer's: startValue below threshold, then linear toward endValue at
     * 100 percent.
     */
    private fun interpolate(startValue: Float, endValue: Float, percent: Double, threshold: Float): Float {
        return when {
            percent < threshold -> startValue
            else -> startValue - ((startValue - endValue) * ((percent - threshold) / (100 - threshold))).toFloat()
        }
    }

    /**
     * Returns one item per schedule, in the order monthItems supplies; items take the schedule's
     * split startDate and endDate, while the single-day test uses the original dates.
     */
    override fun getMonthItems(month: YearMonth): List<MonthItem<*>> {
        return monthItems(month).map { schedule ->
            val startDate = schedule.startDate
            val endDate = schedule.endDate

            // Example: a timed meeting within one day is single-day; the same meeting marked
            // all-day, or one that crosses into a second date, becomes a span.
            val isSingleDayEvent = schedule.originalStartDate.isEqual(schedule.originalEndDate) && !schedule.isAllDay


            when (isSingleDayEvent) {
                true -> {
                    SingleDayEventItem(
                        schedule = schedule,
                        startDate = startDate,
                        endDate = endDate,
                        factory = this
                    )
                }
                else -> {
                    SpanEventItem(
                        schedule = schedule,
                        startDate = startDate,
                        endDate = endDate,
                        factory = this,
                        other = schedule
                    )
                }
            }
        }
    }
}
