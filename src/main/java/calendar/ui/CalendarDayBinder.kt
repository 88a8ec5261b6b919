/*
 * Turns each calendar day into a drawable cell. render fixes the text colour, the today marker and
 * the badge, using today and selectedDate as they stand at that moment. bind then sizes the marker
 * and strokes the badge for the current expand mode. expandMode is read at bind time, so
 * setExpandMode only takes effect once cells are bound again.
 */
package calendar.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import decorators.CellHolder
import decorators.DayBadge
import decorators.DayCell
import decorators.DayDots
import decorators.DayLabel
import decorators.DayTextStyle
import app.calendar3.TextPosition
import app.calendar3.CalendarDay
import app.calendar3.CalendarDayItem
import app.calendar3.CalendarPosition
import app.calendar3.MonthPosition
import java.time.DayOfWeek
import java.time.LocalDate
import kotlin.math.roundToInt
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import app.density.DensityUtils
import calendar.DayRenderer
import app.util4.ViewUtils

class CalendarDayBinder(
  val context: Context,
  private val holidayLookup: (LocalDate) -> ResponseHoliday?
) : DayRenderer {

  /**
   * Captured once when the binder is created; every comparison with today in render uses this
   * value.
   */
  private val today = LocalDate.now()
  /**
   * The three drawables are loaded once and shared by every cell, so bounds and strokes set in
   * bind apply to each cell drawing them.
   */
  private val defaultBackground = ContextCompat.getDrawable(context, R.drawable.bg_workday_repeat)
  private val selectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_calendar_select)
  private val todayBackground = ContextCompat.getDrawable(context, R.drawable.bg_calendar_today)

  var selectedDate: LocalDate? = null

  private var expandMode = ExpandMode.EXPAND

  override fun render(item: CalendarDayItem): DayCell {
    // Only CalendarDay items are accepted; any other CalendarDayItem fails this cast.
    val cell = item as CalendarDay
    return object : DayCell {

      override val textStyle = run {
        val background = if (today == item.date) todayBackground else null
        val textPaint = TextPaint().apply {
          textSize = ViewUtils.dpToPx(12).toFloat()
          color = context.getColor(R.color.text)
          // The colour checks run in order and the last match wins: a Sunday or a global holiday
          // gets the point colour, and today's colour, set last, overrides both.
          if (cell.date.dayOfWeek == DayOfWeek.SUNDAY) {
            color = context.getColor(R.color.text_point_color)
          }

          if (holidayLookup(cell.date)?.isGlobal == true) {
            color = context.getColor(R.color.text_point_color)

          }

          // 이전달, 다름달 일자는 흐리게
          if (cell.position != MonthPosition.CurrentMonth) alpha = 128

          // 오늘은 오렌지색으로
          if (cell.date == today) {
            color = context.getColor(R.color.orange_red)
          }
        }
        DayTextStyle(background, textPaint)
      }

      override val dots: DayDots? = null
      override val label: DayLabel? = null

      /**
       * Picked from selectedDate at render time; bind tells the two apart by comparing with the
       * selectedBackground instance.
       */
      override val badge: DayBadge = DayBadge(if(item.date == selectedDate) selectedBackground else defaultBackground)

      override fun bind(position: Any, holder: CellHolder) {
        with(holder as DayCell) {
          textStyle.position = if(expandMode == ExpandMode.COLLAPSE) TextPosition.CENTER else TextPosition.TOP

          textStyle.background?.let {
            val spanSize = if (expandMode == ExpandMode.COLLAPSE) ViewUtils.dpToPx(34) else ViewUtils.dpToPx(20)
            it.setBounds(0, 0, spanSize, spanSize)
          }

          badge.drawable?.let { drawable ->
            val isSelected = selectedBackground == drawable
            // 접힌 상태이거나 선택된 날짜는 테두리 없음
            val strokeWidth = if(expandMode == ExpandMode.COLLAPSE || isSelected) 0f else run {
              // Capped at 1px: at density 3, 0.5dp is 1.5px, which is capped to 1f and rounds to a
              // 1px stroke.
              minOf(1f, DensityUtils.dpToPxFloat(0.5f))
            }

            (drawable as? GradientDrawable)?.setStroke(strokeWidth.roundToInt(), if(isSelected) context.getColor(R.color.red) else context.getColor(R.color.accent))
          }
        }
      }
    }
  }

  fun setExpandMode(viewType: ExpandMode){
    expandMode = viewType
  }

}
