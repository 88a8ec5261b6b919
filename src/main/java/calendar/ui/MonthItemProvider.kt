/*
 * Builds the text labels drawn under each day of a month from the work data returned by
 * monthLookup; a month with no data yields no labels. getMonthItems sorts each work day by kind
 * (off day, work day or excepted day) and by whether it falls before, on or after today. It hands
 * recorded times to buildTimeLabels and planned ones to buildRuleLabels. Every label is a one-day
 * MonthSpanCell from createLabel, whose bind reads the shared expandMode to fade or hide it.
 */
package calendar.ui

import app.util.formatDate
import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import androidx.activity.m_2
import app.attendance.CheckInStatus
import app.attendance.ApplyScope
import app.attendance.WorkCheckStatus
import decorators.CellHolder
import decorators.MonthItem
import decorators.MonthSpanCell
import app.hr.MonthlyData
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationData
import calendar.MonthItemProvider as MonthRenderer
import app.util4.ViewUtils
import app.util3.CalendarUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.parseLocalDateTime
import app.util3.TextUtils2.reformatDate

class MonthItemProvider(
  private val context: Context,
  private val monthLookup: (ym: YearMonth) -> MonthlyData?,
  private val holidayLookup: (day: LocalDate) -> ResponseHoliday?
) : MonthRenderer {

  private val today:LocalDate = LocalDate.now()

  private var expandMode = ExpandMode.EXPAND

  override fun getMonthItems(ym: YearMonth): List<MonthItem<*>> {
    val monthlyData = monthLookup(ym) ?: return emptyList()
    return monthlyData.data.userWorkData.flatMap { workData ->
      val holidayLookup = holidayLookup
      buildList<MonthSpanCell> cell@{
        // Days whose workDate cannot be turned into a LocalDate produce no labels.
        val workDate = workData.localDateFromWorkDate ?: return@cell
        // Work days from the neighbouring months shown in the grid are drawn grey or at half
        // alpha.
        val inSameMonth = CalendarUtils.toYearMonth(workDate) == ym

        val textPaint = TextPaint().apply {
          isAntiAlias = true
          textSize = ViewUtils.dpToPx(12).toFloat()
          color = context.getColor(if(inSameMonth) R.color.text else R.color.gray400)
          textAlign = Paint.Align.CENTER
        }

        val prevNextMonthPaint = TextPaint().apply {
          set(textPaint)
          color = context.getColor(R.color.gray400)
        }

        // 휴가 관련 Paint (이전달, 다음달이라면 흐리게)
        val vacationPaint = TextPaint().apply {
          set(textPaint)
          color = context.getColor(R.color.pink)

          alpha = if (inSameMonth) 255 else 128
        }

        // 결근 관련 Paint (이전달, 다음달이라면 흐리게)
        val absencePaint = TextPaint().apply {
          set(textPaint)
          color = context.getColor(R.color.text_point_color)

          alpha = if (inSameMonth) 255 else 128
        }

        // 예외 관련 Paint
        val exceptPaint = TextPaint().apply {
          set(textPaint)
          color = context.getColor(R.color.exception_gray)
        }

        val holiday = holidayLookup(workDate)

        // The three day kinds are checked in this order, so a day flagged as more than one is
        // handled as the first match; a day of none of them gets no labels.
        if (workData.isOffDay) {
          // A holiday title takes precedence over the title of the day's rule type.
          add(createLabel(workDate, holiday?.title ?: context.getString(workData.ruleType.getTitleResourceId()), prevNextMonthPaint, null))

        } else if (workData.isWorkDay) {
          val workDayVacation: ResponseVacationData? = workData.dayVacation

          // 비근무타입
          val error = workData.workDayOffType.isNotWeekDay
          // A holiday or a non-weekday off type adds a grey label, but the day still goes on to
          // its vacation and time labels.
          if (holiday != null || error) {
            add(createLabel(workDate, holiday?.title ?: context.getString(workData.workDayOffType.getTitleResourceId()), prevNextMonthPaint, null))
          }

          // 휴가
          workDayVacation?.let {
            add(createLabel(workDate, "${it.vacationTypeTitle}(${context.getString(R.string.text_apply_vacation)})", vacationPaint, null))
          } ?: if (workData.isAbsence && workDate.isBefore(today)) {
            val errorLabel = context.getString(R.string.absence)
            add(createLabel(workDate, errorLabel, absencePaint, null))
          } else {
            // 신청한 휴가: 1건이면 휴가명과 시간, 2건 이상이면 합계 시간
            val vacations = workData.vacationData
            if (!vacations.isNullOrEmpty()) {
              val name = if (vacations.size == 1) {
                "${vacations[0].vacationTypeTitle}(${vacations[0].hours?.let { m_2.b(it) }}h)"
              } else {
                // Missing hours count as zero, so two vacations with hours 2.0 and null give a
                // total of 2.0.
                val hours = vacations.sumOf { it.hours ?: 0.0 }
                "${context.getString(R.string.text_apply_vacation2)}(${m_2.b(hours)}h)"
              }
              add(createLabel(workDate, name, vacationPaint, null))
            }

            // 공수 시간 or 비공수 시간 표시
            addAll(
              if (workDate.isBefore(today)) { // 선택한 날자가 오늘 날자보다 이전날짜라면.
                buildTimeLabels(workData, workDate, false, textPaint, absencePaint)
              } else if (workDate.isEqual(today)) { // 선택한 날자가 오늘이라면
                if (workData.isAbsence) { //  결근일 때
                  buildRuleLabels(workData, workDate, prevNextMonthPaint,exceptPaint)
                } else {
                  buildTimeLabels(workData, workDate, true,textPaint,absencePaint)
                }
              } else if (workDate.isAfter(today)) { // 나중날짜라면
                buildRuleLabels(workData, workDate, prevNextMonthPaint,exceptPaint)
              } else emptyList()
            )
          }
        } else if (workData.isExcept) {
          val workDayVacation: ResponseVacationData? = workData.dayVacation

          // 비근무타입
          val error = workData.workDayOffType.isNotWeekDay
          if (error) {
            add(createLabel(workDate, holiday?.title ?: context.getString(workData.workDayOffType.getTitleResourceId()), prevNextMonthPaint, null))
          }

          // 휴가
          workDayVacation?.let {
            add(createLabel(workDate, "${it.vacationTypeTitle}(${context.getString(R.string.text_apply_vacation)})", vacationPaint, null))
          } ?: addAll(
            // 공수 시간 or 비공수 시간 표시
            if (workDate.isBefore(today) || workDate.isEqual(today)) { // 선택한 날자가 오늘이거나 이전날짜라면.
              if (workData.isAbsence) {
                emptyList()
              } else {
                buildTimeLabels(workData, workDate, false,textPaint,absencePaint)
              }
            } else emptyList()
          )
        }


      }
    }
  }

  private fun buildTimeLabels(
    workData: ResponseUserWorkData,
    workDate: LocalDate,
    no_attendance: Boolean,
    textPaint: TextPaint,
    absencePaint: TextPaint
  ): List<MonthSpanCell> = buildList {
    // With no start time recorded, neither the start nor the end label is made; only the status
    // message can follow.
    if (!workData.isStartAtZero) {
      val startStr = TextUtils2.appendCountSuffix(formatTime(workData.startAt), workData.countOverDaysForStartWork())

      val endStr = buildString {
        // A missing end shows as a dash, except on excepted days, where the end label is left
        // empty.
        if (workData.isEndAtZero) {
          if (!workData.isExcept) {
            append("-")
          }
        } else {
          append(TextUtils2.appendCountSuffix(formatTime(workData.endAt), workData.countOverDaysForEndWork()))
        }
      }

      add(createLabel(workDate, startStr, textPaint, null))
      add(createLabel(workDate, endStr, textPaint, null))
    }

    val workMessage = buildString {
      if (workData.startWorkType.isActionRequired) {
        append(context.getString(workData.startWorkType.labelRes))
      }
      // Callers pass true only for today, so on that day an end status of NOT_CHECKED is left out
      // of the message. When both statuses need action, they are joined with a comma.
      if (workData.endWorkType.isActionRequired && !(no_attendance.and(workData.endWorkType == WorkCheckStatus.NOT_CHECKED))) {
        if (workData.startWorkType.isActionRequired) {
          append(", ")
        }
        append(context.getString(workData.endWorkType.titleRes))
      }
    }
    // The message label is added even when the message is empty; excepted days never get one.
    if (!workData.isExcept) {
      add(createLabel(workDate, workMessage, absencePaint, null))
    }

  }

  private fun formatTime(time: String?): String =
    time?.let { it.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false) }.orEmpty()

  private fun buildRuleLabels(
    workData: ResponseUserWorkData,
    workDate: LocalDate,
    textPaint: TextPaint,
    overworkTextPaint: TextPaint
  ): List<MonthSpanCell> = buildList {
    // RULE days show planned start and end times, falling back to empty strings; other rule types
    // show their title unless they are excepted.
    when (workData.ruleType) {
      ApplyScope.RULE -> {
        val startTimes = workData.planStartAt?.let { it.parseLocalDateTime("yyyy-MM-dd HH:mm:ss") }?.formatDate("HH:mm") ?: ""
        add(createLabel(workDate, startTimes, textPaint, null))

        val endTimes = workData.planEndAt?.let { it.parseLocalDateTime("yyyy-MM-dd HH:mm:ss") }?.formatDate("HH:mm") ?: ""
        add(createLabel(workDate, endTimes, textPaint, null))
      }

      else -> {
        if (!workData.ruleType.isExcept) {
          add(createLabel(workDate, context.getString(workData.ruleType.getTitleResourceId()), textPaint, null))
        }
      }
    }

    // Only the first overwork entry is shown. It and the holiday extra work below each get their
    // own background paint, and each time has its day count from countOverDaysForStartAt or
    // countOverDaysForEndAt appended.
    workData.overworkData?.firstOrNull()?.let {
      val overText = buildString {
        append(TextUtils2.appendCountSuffix(formatTime(it.startAt), it.countOverDaysForStartAt(workData.workDate)))
        append("-")
        append(TextUtils2.appendCountSuffix(formatTime(it.endAt), it.countOverDaysForEndAt(workData.workDate)))
      }

      val paint = Paint().apply{
        color = context.getColor(R.color.primary)
      }

      add(createLabel(workDate, overText, overworkTextPaint, paint))
    }

    workData.holidayExtraWorkData?.let {
      val holidayWorkText = buildString {
        append(TextUtils2.appendCountSuffix(formatTime(it.startAt), it.countOverDaysForStartAt(workData.workDate)))
        append("-")
        append(TextUtils2.appendCountSuffix(formatTime(it.endAt), it.countOverDaysForEndAt(workData.workDate)))
      }

      val paint = Paint().apply{
        color = context.getColor(R.color.light_orange)
      }

      add(createLabel(workDate, holidayWorkText, overworkTextPaint, paint))
    }
  }

  fun setExpandMode(expandMode: ExpandMode){
    this.expandMode = expandMode
  }

  /**
   * Each label spans only the given day, and that date goes through CalendarUtils.validate when
   * the label is built.
   */
  private fun createLabel(date: LocalDate, label: String, labelPaint: TextPaint, paint: Paint?): MonthSpanCell {
    return object : MonthSpanCell {
      override val text = label
      override val textPaint = labelPaint
      override val backgroundPaint = paint

      init {
        CalendarUtils.validate(date)
      }

      override val startDate: LocalDate = date
      override val endDate: LocalDate = date


      override fun bind(position: Any, holder: CellHolder) {
        val ym = position as YearMonth
        val cell = holder as MonthSpanCell

        val isInMonth = CalendarUtils.toYearMonth(date) == ym

        // 접힌 상태에서는 숨기고, 펼친 상태에서는 이전달, 다음달이라면 흐리게
        val alpha = if (expandMode == ExpandMode.EXPAND) {
          if (isInMonth) 255 else 128
        } else 0

        cell.textPaint.alpha = alpha
        cell.backgroundPaint?.alpha = alpha
      }
    }
  }
}

/** A missed or late check-in is flagged, as a wrong check-out is. */
private val CheckInStatus.isActionRequired get() = this != CheckInStatus.CORRECT
