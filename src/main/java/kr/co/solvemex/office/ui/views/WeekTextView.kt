/*
 * Shows the Monday-to-Sunday span of the week containing its calendar as "MM.dd ~ MM.dd" text, and
 * hands the seven dates of that week to a listener. Attaching to a window and setDate both go
 * through updateText. updateText calls getWeekDays and formats the first and last dates of the
 * result. The calendar is written into the saved-state Bundle so the shown week can be read back
 * after recreation.
 */
package kr.co.solvemex.office.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WeekTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    /**
     * Public and mutable; a change made directly here shows in the text only when updateText next
     * runs.
     */
    @JvmField
    var calendar = Calendar.getInstance()
    var listener: OnDateChangeListener? = null

    @SuppressLint("SimpleDateFormat")
    fun getWeekDays(): List<Date> {
        val week = mutableListOf<Date>()
        // This moves the calendar itself. Because weeks start on Monday, setting the weekday goes
        // back to that week's Monday: a Wednesday goes back two days and a Sunday goes back six.
        // The loop then leaves the calendar on Sunday, so a repeated call lands on the same Monday
        // again.
        calendar.firstDayOfWeek = Calendar.MONDAY // 1-月曜日から始まる
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY // 月曜日に指定
        week.add(calendar.time)
        for (i in 0 until 6) {
            calendar.add(Calendar.DATE, 1)
            week.add(calendar.time)
        }
        return week
    }

    /**
     * Formats with the shared "MM-dd" pattern and splits on the dash, giving the zero-padded month
     * first and the day second.
     */
    fun splitMonthDay(date: Date): List<String> {
        return WEEK_SIMPLE_DATE_FORMAT.format(date).let {
            it.split("-")
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateText() {
        val ws = getWeekDays()
        ws.first().let {
            with(splitMonthDay(it)) {
                val (fmm, fdd) = this
                ws.last().let {
                    with(splitMonthDay(it)) {
                        val (lmm, ldd) = this
                        text = "$fmm.$fdd ~ $lmm.$ldd"
                    }
                }
            }
        }
        // Called after the text is set, with all seven dates, Monday first.
        listener?.onDateChanged(ws)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateText()
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putSerializable("calendar", calendar)
            putParcelable("superState", super.onSaveInstanceState())
        }
    }

    /**
     * Reads back what onSaveInstanceState wrote; a missing or wrongly typed calendar falls back to
     * the current time, and the text is not rebuilt here.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        if (state is Bundle) {
            calendar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    state.getSerializable("calendar", Calendar::class.java)
            } else {
                (state.getSerializable("calendar") as? Calendar)
            } ?: Calendar.getInstance()
            superState = state.getParcelable("superState")
        }
        super.onRestoreInstanceState(superState)
    }

    fun setDate(date: Date) {
        calendar.time = date
        updateText()
    }

    /**
     * Wraps the lambda in an OnDateChangeListener; passing null still installs a wrapper, which
     * then does nothing.
     */
    fun setOnDateChangeListener(listener: ((List<Date>) -> Unit)?) {
        this.listener = object: OnDateChangeListener {
            override fun onDateChanged(dates: List<Date>) {
                listener?.invoke(dates)
            }
        }
    }

    interface OnDateChangeListener {
        fun onDateChanged(dates: List<Date>)
    }

    companion object {
        private val WEEK_SIMPLE_DATE_FORMAT = SimpleDateFormat("MM-dd", Locale.KOREA)
    }
}
