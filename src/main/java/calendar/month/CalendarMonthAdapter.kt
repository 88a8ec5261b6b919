/*
 * Maps each pager position to a month counted from startMonth and draws it as a CalendarMonthView
 * page. Item IDs come from the first day of that month, and binding turns the ID back into a date
 * with Utils.toLocalDate to build the month's days, so getItemId and both bind paths must agree.
 * Day taps on each page go through a DaySelectionForwarder to daySelectedListener, and each page
 * receives selection and dateRanges when it is bound.
 */
package calendar.month

import app.util3.toLong
import app.util2.Utils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.DayRenderer
import calendar.MonthItemProvider
import app.util3.CalendarUtils
import app.date.DateConverter
import app.calendar3.CalendarDay
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * [CalendarMonthView] 페이지를 제공하는 [RecyclerView.Adapter] 구현입니다.
 *
 * ViewPager 보기에 대한 데이터 어댑터로 사용됩니다. 시작과 끝 사이의 달력 월 수를 계산하여 데이터 집합 크기를 결정합니다.
 */
class CalendarMonthAdapter(
    var startMonth: YearMonth,
    endMonth: YearMonth,
    var firstDayOfWeek: DayOfWeek,
    var pageHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var daySelectedListener: Function1<CalendarDay, Unit>? = null

    var selection: DayRenderer? = null

    var dateRanges: MonthItemProvider? = null

    /**
     * Counts both end months, so January to March of one year gives 2 + 1 = 3 pages.
     */
    var monthCount = ChronoUnit.MONTHS.between(
        startMonth,
        endMonth
    ).toInt() + 1

    init {
        // This is set in init so it happens before the adapter is attached, which RecyclerView
        // requires for stable IDs.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = monthCount

    /**
     * 위치에 해당하는 월의 첫째 날로 항목 ID를 계산합니다.
     */
    override fun getItemId(position: Int): Long {
        var id: Long = 0

        // Position 0 is startMonth, and position 5 is five months later.
        val month = startMonth.plusMonths(position.toLong())
        val firstDayOfMonth = month.atDay(1)

        id = firstDayOfMonth.toLong()

        return id
    }

    /**
     * [CalendarMonthView]를 채 웁니다.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as MonthViewHolder) {
            val firstDayOfMonth = Utils.toLocalDate(getItemId(position))

            val days = CalendarUtils.getMonthDays(firstDayOfMonth, firstDayOfWeek)
            monthView.bindDays(
                days,
                selection,
                dateRanges
            )

        }
    }

    /**
     * 페이로드가 없으면 [h]로 페이지 전체를 채웁니다.
     * [CalendarDay] 페이로드가 있으면 선택 세트가 있을 때 해당 날짜의 내용만 다시 채웁니다.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

        with(holder as MonthViewHolder) {
            if (payloads.isEmpty()) {
                onBindViewHolder(this, position)
            } else {
                for (p in payloads) {
                    if (p is CalendarDay) {
                        // Without a selection, day payloads are skipped, and payloads of any other
                        // type are ignored.
                        val selection = selection ?: continue
                        monthView.bindDayContent(p, selection)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // pageHeight is read only here, so a later change reaches only pages created afterwards.
        val monthView = CalendarMonthView(context, pageHeight)
        monthView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The forwarder reads daySelectedListener on each tap, so a listener set after pages exist
        // still receives taps.
        val forwarder = DaySelectionForwarder(this)

        return MonthViewHolder(monthView, forwarder)
    }

    fun getDateAt(position: Int): LocalDate = Utils.toLocalDate(getItemId(position))

    private class MonthViewHolder(
        val monthView: CalendarMonthView,
        val daySelectedListener: Function1<CalendarDay, Unit>
    ) : RecyclerView.ViewHolder(monthView) {

        init {
            monthView.daySelectedListener = { daySelectedListener(it) }
        }
    }
}
