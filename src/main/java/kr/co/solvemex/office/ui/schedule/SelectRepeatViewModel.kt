/*
 * Holds the repeat rule being edited for a schedule: its kind, frequency and kind value, and how
 * the series ends (range mode, count, end date). applyRepeat loads a ScheduleRepeat into these
 * fields, and buildRepeat turns them back into one. resolveKind decides whether the current choice
 * still matches a preset or must show as custom. The schedule date under the saved key "localDate"
 * sets both the default end date and the preset kind values.
 */
package kr.co.solvemex.office.ui.schedule

import app.util.formatDate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.util3.CalendarUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.parseLocalDate

import calendar.model.RepeatRule

import java.time.LocalDate

import kr.co.solvemex.office.network.model.schedule.ScheduleRepeat

class SelectRepeatViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    var isCustom = false

    var freq = 1

    var kindValue = ""

    /**
     * Every RepeatRule except YW, offered as the choices.
     */
    val kinds: MutableLiveData<List<RepeatRule>> = MutableLiveData()

    val kindData: MutableLiveData<RepeatRule> = MutableLiveData()
    val kind: LiveData<RepeatRule> = kindData

    val rangeData: MutableLiveData<Int> = MutableLiveData()
    val range: LiveData<Int> = rangeData

    val rangeCountData: MutableLiveData<Int> = MutableLiveData()
    val rangeCount: LiveData<Int> = rangeCountData

    @JvmField
    val endDateData: MutableLiveData<LocalDate> = MutableLiveData()
    val endDate: LiveData<LocalDate> = endDateData

    var initialRepeat: ScheduleRepeat? = null

    /** The week's first day as the schedule settings keep it, handed on to the custom sheet. */
    val firstDayOfWeek: java.time.DayOfWeek
        get() = if (kr.co.solvemex.office.OfficeApp.prefs.startWeekWithSunday) java.time.DayOfWeek.SUNDAY else java.time.DayOfWeek.MONDAY

    init {
        // repeatInfo may be null, and applyRepeat then fills in defaults: kind NONE, range -1,
        // count 10, freq 1.
        savedState.get<ScheduleRepeat>("repeatInfo").also { repeatInfo ->

            applyRepeat(repeat = repeatInfo)

            // applyRepeat sets kindData through value, synchronously, so buildRepeat sees it here;
            // the result is the starting rule that edits are compared against.
            initialRepeat = buildRepeat()

            kinds.postValue(RepeatRule.values().filter { it != RepeatRule.YW }.toList())

        }
    }

    fun getLocalDate(): LocalDate? = savedState.get("localDate")

    val defaultEndDate: LocalDate get() {
        // One year past the schedule date, or today when no date was saved.
        return getLocalDate()?.plusYears(1L) ?: LocalDate.now()
    }

    /**
     * E.g. W with freq 1 and a kindValue equal to W's key for the schedule date stays W; freq 2 or
     * a different kindValue makes it CUSTOM, as does any rule not listed, and isCustom wins
     * whenever a kind is set.
     */
    fun resolveKind(): RepeatRule {
        var result = kindData.value ?: return RepeatRule.NONE


        if (isCustom) return RepeatRule.CUSTOM

        when(result) {
            RepeatRule.NONE -> result = RepeatRule.NONE
            RepeatRule.D -> {
                if (freq != 1) {
                    result = RepeatRule.CUSTOM
                }
            }
            RepeatRule.W, RepeatRule.MD, RepeatRule.MW, RepeatRule.YD -> {
                if (freq != 1 ||
                    (kindValue.isNotEmpty() && kindValue != result.formatKey(getLocalDate(), false))
                ) {
                    result = RepeatRule.CUSTOM
                }
            }
            else -> {
                result = RepeatRule.CUSTOM
            }
        }

        return result
    }

    fun buildRepeat(): ScheduleRepeat? {
        val repeatKind = kindData.value ?: return null


        if (repeatKind == RepeatRule.NONE) {
            return ScheduleRepeat(kind = repeatKind)
        }

        var endDate: String? = null
        // A count of 0, or no count, falls back to 10.
        val endRange = if ((rangeCount.value ?: 0) == 0) {
            10
        } else {
            rangeCount.value ?: 10
        }

        // a non-positive range is kept as the mode itself (no end or end date)
        val range = if ((this.range.value ?: -1) <= 0) {
            this.range.value ?: -1
        } else {
            endRange
        }

        // Only range 0 carries an end date; a positive range is replaced by the count, e.g. range
        // 1 with rangeCount 7 gives range 7 and no end date.
        if ((this.range.value ?: -1) == 0) {
            endDate = this.endDate.value
                ?.let { it.formatDate("yyyy-MM-dd") }
        }

        val kindValue = this.kindValue.takeIf { it.isNotEmpty() } ?: repeatKind.formatKey(getLocalDate(), false)

        return ScheduleRepeat(
            endDate = endDate,
            kind = repeatKind,
            freq = freq,
            range = range,
            kindValue = kindValue
        )

    }

    fun setRange(value: Int) {
        rangeData.postValue(value)
    }

    fun applyRepeat(repeat: ScheduleRepeat?) {
        kindData.value = repeat?.kind ?: RepeatRule.NONE
        // Ranges below 1 are modes, not counts, so for them the count shown starts at 10.
        rangeCountData.value = if (repeat != null && repeat.range >= 1) {
            repeat.range
        } else {
            10
        }
        rangeData.value = repeat?.range ?: -1
        freq = repeat?.freq ?: 1
        endDateData.value = repeat?.endDate
            ?.let { it.parseLocalDate("yyyy-MM-dd") }
            ?: defaultEndDate
        kindValue = repeat?.kindValue.orEmpty()
    }
}
