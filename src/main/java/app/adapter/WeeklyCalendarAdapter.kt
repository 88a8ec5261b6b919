/*
 * Renders one calendar cell per day of a work-record list, picking shape, background and labels
 * from how each day compares with today. The caller fills the public userWorkData and holidays
 * lists, and today is fixed when the adapter is created. Binding first resets both labels. It then
 * takes one path by day kind (off, work or excepted) and within that by vacation, absence and
 * past, today or future. The holder's bind methods write the texts and colours, and a tap reports
 * the bound day to the Listener.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ApplyScope
import app.attendance.CheckInStatus
import app.attendance.WorkCheckStatus
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.reformatDate
import app.util4.ViewUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWeeklyCalendarBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData

class WeeklyCalendarAdapter(private val listener : Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val userWorkData = arrayListOf<ResponseUserWorkData>()
    @JvmField
    val holidays = arrayListOf<ResponseHoliday>()
    /**
     * Captured once and handed to every holder, so each past, today and future decision compares
     * against this value.
     */
    val today = LocalDate.now()

    override fun getItemCount(): Int {
        return userWorkData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WeeklyViewHolder(ItemWeeklyCalendarBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_weekly_calendar, parent, false)), today, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WeeklyViewHolder

        val workData = userWorkData[position]
        // Kept on the holder so its click handler, set once at creation, reports the day the
        // holder shows now.
        holder.workData = workData

        holder.binding.root.apply {
            // With a 90dp base, a font scale of 1.3 gives about 117dp in pixels, while a scale
            // below 1 keeps the 90dp floor.
            layoutParams = layoutParams.apply {
                // 폰트 크기 배율이 크면 높이 값을 늘린다.
                height = maxOf(ViewUtils.dpToPxTruncated(90), (ViewUtils.dpToPxTruncated(90) * context.resources.configuration.fontScale).toInt())
            }
        }

        // 오늘 날짜 항목이면 현재 위치, 아니면 비교용 임의 값
        val todayItemIndex = if (workData.localDateFromWorkDate?.isEqual(holder.today) == true) {
            holder.bindingAdapterPosition
        } else {
            // A position far beyond a normal list, so the checks below treat this row as not
            // today.
            100000
        }
        // 해당 날짜의 주의 마지막 날짜 (일요일)
        val weekLastDay = workData.localDateFromWorkDate?.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))

        // Days other than today that are not weekdays get the kpi_bg colour; all other days stay
        // white.
        val weeklyColor = if ((todayItemIndex != holder.bindingAdapterPosition) and workData.workDayOffType.isNotWeekDay) {
            holder.binding.root.context.getColor(R.color.kpi_bg)
        } else {
            holder.binding.root.context.getColor(R.color.white)
        }
        // Today has its own shape. Tomorrow uses the leftday shape, or its saturday variant when
        // tomorrow is also the week's Sunday. A week's Sunday uses the sunday shape. For a null
        // date, weekLastDay is null too, so the null subject matches that branch.
        val smallRoundRect = when (workData.localDateFromWorkDate) {
            holder.today -> {
                R.drawable.rect_weekly_small_today
            }
            holder.today.plusDays(1) -> {
                if (workData.localDateFromWorkDate == weekLastDay) {
                    R.drawable.rect_weekly_small_leftday_saturday
                } else {
                    R.drawable.rect_weekly_small_leftday
                }
            }
            weekLastDay -> {
                R.drawable.rect_weekly_small_sunday
            }
            else -> {
                R.drawable.rect_weekly_small
            }
        }
        val rectDrawable = AppCompatResources.getDrawable(holder.binding.root.context, smallRoundRect)?.mutate()
        // The drawable from AppCompatResources may be shared with other views using the same
        // resource. It is mutated before its colour is changed here.
        if (holder.bindingAdapterPosition != todayItemIndex) {
            // Today's row keeps the drawable's own colours. In a layer list only layer 0 is
            // recoloured, and only if it is a GradientDrawable; any other drawable type is left as
            // is.
            when (rectDrawable) {
                is LayerDrawable -> {
                    val backgroundLayer = rectDrawable.getDrawable(0) // 배경을 설정할 레이어
                    if (backgroundLayer is GradientDrawable) {
                        backgroundLayer.setColor(weeklyColor)
                    }
                }
                is GradientDrawable -> {
                    rectDrawable.setColor(weeklyColor)
                }
            }
        }
        holder.binding.root.background = rectDrawable

        // Shows the day of the month and the weekday, taken from a yyyy-MM-dd work date.
        holder.binding.date.text = workData.workDate.reformatDate("yyyy-MM-dd", "dd(E)")
        val holiday = holidays.find { it.date == workData.workDate }

        val workDate = workData.localDateFromWorkDate
        holder.binding.run {
            // Holders are recycled, so both labels are cleared first. A path below that binds
            // nothing then leaves the cell blank instead of showing an older day.
            title.text = ""
            title.setTextColor(Color.TRANSPARENT)
            time.text = ""
            time.setTextColor(Color.TRANSPARENT)
        }

        holder.apply {
            // Off days show the matching holiday's name if one exists, else the rule type title,
            // in the absence colour.
            if (workData.isOffDay) {
                val title = holiday?.title ?: binding.root.context.getString(workData.ruleType.getTitleResourceId())
                bindAbsence(title)
            } else if (workData.isWorkDay) {
                val vacation = workData.dayVacation
                // 휴가정보가 있으면 색상을 바꿔준다.
                if (vacation != null) {
                    // On work days a vacation comes first. Next comes a past absence in the late
                    // colour, then a past day's actual times. Today shows its times with live
                    // colours, or its plan if absent. A future day shows its plan.
                    bindVacation(vacation.vacationTypeTitle, getVacationColor())
                } else if (workData.isAbsence and (workDate?.isBefore(this.today) == true)) {
                    val title = binding.root.context.getString(R.string.absence)
                    bindAbsence(title, getLateColor())
                } else if (workDate?.isBefore(holder.today) == true) {
                    bindTimeRange(workData, false)
                } else if (workDate?.isEqual(holder.today) == true) {
                    if (!workData.isAbsence) {
                        bindTimeRange(workData,true)
                    } else {
                        bindRuleType(workData)
                    }
                } else if (workDate?.isAfter(holder.today) == true) {
                    // 이후
                    bindRuleType(workData)
                }
            } else if (workData.isExcept) {
                val vacation = workData.dayVacation
                // 무조건 휴무 라벨을 먼저 보여줘야 한다.
                if (workData.workDayOffType.isNotWeekDay) {
                    val title = holiday?.title ?: binding.root.context.getString(workData.workDayOffType.getTitleResourceId())
                    bindAbsence(title)

                    // 휴일과 함께 결근 기록이 있는 경우 휴무 라벨만 표시
                    if (workData.isAbsence) {
                        // Because apply is inline, this return leaves onBindViewHolder itself, so
                        // nothing below runs.
                        return
                    }
                }
                // Both a vacation title and a bound time range write the title, replacing the
                // day-off label set above.
                if (vacation != null) {
                    bindVacation(vacation.vacationTypeTitle, getVacationColor())
                } else if ((workDate?.isBefore(holder.today) == true) or (workDate?.isEqual(holder.today) == true)) {
                    if (!workData.isAbsence) {
                        // Absent excepted days bind nothing more; only today's times get live
                        // colours.
                        bindTimeRange(workData, workDate?.isEqual(holder.today) == true)
                    }
                }
            }
        }
    }

    /**
     * Holds one day cell and the day it shows. Its four colours are resolved from the context on
     * first use and reused across binds.
     */
    class WeeklyViewHolder(val binding: ItemWeeklyCalendarBinding, val today : LocalDate, val listener : Listener) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var workData : ResponseUserWorkData? = null
        private val lateColor by lazy {
            binding.root.context.getColor(R.color.red_sl3)
        }

        private val vacationColor by lazy {
            binding.root.context.getColor(R.color.orange_pr3)
        }

        private val absenceColor by lazy {
            binding.root.context.getColor(R.color.red_sl4)
        }

        private val defaultColor by lazy {
            binding.root.context.getColor(R.color.gray_off)
        }

        init {
            // Set once at creation; it reads workData when tapped and does nothing before the
            // first bind.
            binding.root.setOnClickListener {
                workData?.let { listener.onWorkDataClick(it) }
            }
        }

        /**
         * Writes times only when a start was recorded; otherwise the labels keep the reset from
         * the bind. Each time gets a day-count suffix. A missing end shows a dash, or nothing on
         * excepted days. A late start is red. With useCurrentStatus, an early end is red and other
         * times are orange. For past days, an end that needs action is red and other times are
         * gray.
         */
        fun bindTimeRange(workData : ResponseUserWorkData, useCurrentStatus : Boolean = false) {
            if (!workData.isStartAtZero) {
                val startAt = workData.startAt.formatTime()
                val workAt = TextUtils2.appendCountSuffix(startAt, workData.countOverDaysForStartWork())
                val leaveAt = StringBuilder().apply {
                    if (workData.isEndAtZero) {
                        if (!workData.isExcept) {
                            append("-")
                        }
                    } else {
                        val endAt = workData.endAt.formatTime()
                        append(TextUtils2.appendCountSuffix(endAt, workData.countOverDaysForEndWork()))
                    }
                }.toString()

                val workAtColor = if (workData.startWorkType == CheckInStatus.LATE) {
                    getLateColor()
                } else {
                    if (useCurrentStatus) {
                        getVacationColor()
                    } else {
                        defaultColor
                    }
                }

                val leaveAtColor = if (useCurrentStatus) {
                    if (workData.endWorkType == WorkCheckStatus.EARLY_END_WORK) {
                        getLateColor()
                    } else {
                        getVacationColor()
                    }
                } else {
                    if (workData.endWorkType.isActionRequired) {
                        getLateColor()
                    } else {
                        defaultColor
                    }
                }

                binding.run {
                    title.text = workAt
                    title.setTextColor(workAtColor)

                    time.text = leaveAt
                    time.setTextColor(leaveAtColor)
                }
            }
        }

        /**
         * Cuts a full timestamp to HH:mm, giving an empty string when the value is null or
         * reformatDate returns null.
         */
        fun String?.formatTime() : String {
            return this?.let {
                it.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false).orEmpty()
            }.orEmpty()
        }

        /**
         * RULE days show the planned start and end in the absence colour, each empty if missing or
         * undecodable. Other non-excepted rule types show their title and clear the time with
         * colour 0, which is fully transparent. Excepted ones write nothing.
         */
        fun bindRuleType(workData : ResponseUserWorkData) {
            when (workData.ruleType) {
                ApplyScope.RULE -> {
                    val start = workData.planStartAt?.let { it.decodeOrNull() }?.formatWithDays("HH:mm") ?: ""
                    val absenceColor = getAbsenceColor()

                    binding.title.apply {
                        text = start
                        setTextColor(absenceColor)
                    }

                    val end = workData.planEndAt?.let { it.decodeOrNull() }?.formatWithDays("HH:mm") ?: ""

                    binding.time.apply {
                        text = end
                        setTextColor(absenceColor)
                    }
                }
                else -> {
                    if (!workData.ruleType.isExcept) {
                        val title = binding.root.context.getString(workData.ruleType.getTitleResourceId())
                        bindAbsence(title)
                        binding.time.apply {
                            text = ""
                            setTextColor(NO_COLOR)
                        }
                    }
                }
            }
        }

        /**
         * Defaults to the absence colour; callers pass the late colour for past absences.
         */
        fun bindAbsence(title : String, absenceColor: Int = getAbsenceColor()) {
            binding.title.apply {
                text = title
                setTextColor(absenceColor)
            }
        }

        fun bindVacation(title: String, vacationColor: Int) {
            binding.title.apply {
                text = title
                setTextColor(vacationColor)
            }
        }

        @JvmName("lateColorValue")
        fun getLateColor() = lateColor

        @JvmName("vacationColorValue")
        fun getVacationColor() = vacationColor

        @JvmName("absenceColorValue")
        fun getAbsenceColor() = absenceColor

        companion object {
            const val NO_COLOR = 0
        }
    }

    interface Listener {
        fun onWorkDataClick(workData : ResponseUserWorkData)
    }
}
