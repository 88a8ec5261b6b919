/*
 * A view group that lays its DayView children out in equal columns of a seventh of its width,
 * sized to its parent. The adapter fills dayViews and weekDays and sets daySelectedListener.
 */
package app.calendar.week

import android.content.Context
import android.view.ViewGroup
import app.calendar2.DayView
import app.calendar3.WeekDay
import calendar.DayRenderer

class WeekRowView(context: Context) : ViewGroup(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var weekDays: List<WeekDay>? = null
    val dayViews: MutableList<DayView> = ArrayList()

    var daySelectedListener: ((WeekDay) -> Unit)? = null


    fun applyDayStyle(weekDay: WeekDay, renderer: DayRenderer) {

        // Matches by day equality and styles only the first match; a day with no view is ignored.
        dayViews.firstOrNull { it.day == weekDay }?.setStyler(renderer)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (dayViews.isEmpty()) {
            return
        }

        // Integer division can leave up to six pixels unused at the right, and any view past index
        // 6 would begin a new full-height row below.
        val dayWidth = width / 7
        val dayHeight = height

        dayViews.forEachIndexed { index, dayView ->
            val left = (index % 7) * dayWidth
            val top = index / 7 * dayHeight
            dayView.layout(left, top, left + dayWidth, top + dayHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }
}
