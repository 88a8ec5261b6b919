/*
 * Handles taps on the rows of pending vacation requests held by the fragment's view model. Each
 * picker reads the calendar day, vacation types or config for the row's date and shows a
 * single-choice dialog. The selection goes to a separate handler object built with the same option
 * list in the same order, so the chosen index maps back to the right value.
 */
package app.hr.ui

import android.widget.TextView
import app.adapter.SubmitVacationAdapter
import app.hr.Duration2
import app.hr.ExistingVacationType
import app.hr.SubmitVacation
import app.attendance.RequestAction
import app.attendance.TimeUnit
import app.support.DriveAttachmentFactory
import app.util3.TextUtils2.decodeOrNull
import app.util3.showSingleChoiceDialog
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationType
import kr.co.solvemex.office.R

/**
 * Implements [SubmitVacationAdapter.SubmitListener] to handle row-level interactions:
 * removing a request, switching time units, and selecting dates, reasons, and times.
 */
class VacationActions(
    private val fragment: VacationRequestFragment
) : SubmitVacationAdapter.SubmitListener {

    /**
     * Removes the tapped row by id, and the rows left on the same date decide the day's view type.
     * Nothing happens while the request list is unset.
     */
    override fun onItemClick(item: SubmitVacation) {
        val vm = fragment.viewModel
        val mutableList = vm.submitVacationsLiveData.value?.toMutableList() ?: return
        val index = mutableList.indexOfFirst { it.id == item.id }
        mutableList.removeAt(index)

        val remainDayVacations = mutableList
            .filter { it.date == item.date }
        val viewType = vm.resolveViewType(remainDayVacations)

        if (mutableList.isEmpty()) {
            //휴가신청 목록이 모두 삭제되어 다시 초기상태로 변경
            vm.submitState.value = RequestAction.EMPTY
            vm.reloadEvent = null
        }
        // The day entry is updated before the shortened list is posted; postValue delivers the
        // list later on the main thread.
        vm.updateDayRequests(item.date, remainDayVacations, viewType)
        vm.submitVacationsLiveData.postValue(mutableList)

    }

    /**
     * Despite its name, this opens the time unit picker. With a known day and vacation type, a day
     * that already holds an hour vacation offers only HOUR, and a type without a time range offers
     * only DAY. Otherwise all units are offered.
     */
    override fun onCancelClick(item: SubmitVacation) {
        val vm = fragment.viewModel
        val units = TimeUnit.values().toList().let { list ->
            vm.findCalendarDay(item.date)?.let { day ->
                val vacationType = vm.findVacationTypeFor(item)
                if (vacationType != null) {
                    when {
                        day.alreadyExistsVacationType.isHour -> listOf(TimeUnit.HOUR)
                        !vacationType.isAllowTimeRange -> listOf(TimeUnit.DAY)
                        else -> list
                    }
                } else {
                    list
                }
            } ?: list
        }

        val selectIndex = units.indexOfFirst { value -> value == item.timeType }

        val unitSelectLambda = VacationUnitSelectLambda(units, item, fragment)
        fragment.showSingleChoiceDialog(
            R.string.menu_select_time,
            units.map { unit ->
                fragment.getString(
                    when (unit) {
                        TimeUnit.DAY -> R.string.dialog_day_sunday
                        TimeUnit.HOUR -> R.string.unit_hour
                    }
                )
            }.toTypedArray(),
            selectIndex,
            unitSelectLambda
        )
    }

    /**
     * Despite its name, this opens a duration picker. The step is the type's timeRangeUnit, or 30
     * minutes when there is no type or the value can't be decoded. The cap is the config's
     * maxTimeRange, or 8 hours.
     */
    override fun onDateClick(item: SubmitVacation) {
        val context = fragment.context ?: return
        val vm = fragment.viewModel
        val selectedVacationType = vm.findVacationTypeFor(item)
        val timeRangeUnit = selectedVacationType?.timeRangeUnit
        val timeUnit = selectedVacationType?.let { timeRangeUnit?.decodeOrNull() }
            ?: Duration2(0, 30)
        val dayMaxTime = vm.publicVacationConfig?.maxTimeRange?.decodeOrNull()
            ?: Duration2(8, 0)
        //List of times between [timeUnit ~ dayMaxTime] incrementing by timeUnit
        val availableTimes =
            if (timeUnit.hours == 0 && timeUnit.minutes == 0 && timeUnit.seconds == 0) {
                // A zero step would never advance the loop, so it gives no options.
                emptyList()
            } else {
                // Adds one step at a time while the total stays within the cap. With a 30 minute
                // step and an 8 hour cap this gives 0:30, 1:00 and so on up to 8:00, sixteen
                // options. With a 45 minute step and a 1 hour cap it gives only 0:45.
                sequence {
                    var duration = Duration2(0, 0)
                    while ((duration + timeUnit) <= dayMaxTime) {
                        duration += timeUnit
                        yield(duration)
                    }
                }.toList()
            }
        val list: List<String> = availableTimes.map { duration: Duration2 ->
            when {
                // Under an hour uses the minute format, whole hours use the hour format, and mixed
                // values show both; seconds are not shown.
                duration.hours == 0 -> context.getString(R.string.work_min_format, duration.minutes)
                duration.minutes == 0 -> {
                    context.getString(R.string.attendances_vacations_count_hour, duration.hours)
                }
                else -> {
                    context.getString(R.string.duration_hours_and_minutes, duration.hours, duration.minutes)
                }
            }
        }

        // Preselects the option whose toDecimalHours equals the row's hours; the result is -1 when
        // the row has no hours or nothing matches.
        val selectedIndex =
            availableTimes.indexOfFirst { item.hours != null && it.toDecimalHours() == item.hours }
        val listItemSelectHandler =
            ListItemSelectHandler(fragment, item, availableTimes)
        fragment.showSingleChoiceDialog(
            R.string.menu_select_time,
            list.toTypedArray(),
            selectedIndex,
            listItemSelectHandler
        )
    }

    /**
     * Offers the vacation types for the row's date, none when the calendar day is not found, and
     * preselects the row's current type by id.
     */
    override fun onReasonClick(item: SubmitVacation) {
        val vm = fragment.viewModel
        val title = arrayListOf<ResponseVacationType>()

        val day = vm.findCalendarDay(item.date)
        val vacationTypesForDate = if (day == null) {
            emptyList<ResponseVacationType>()
        } else {
            when (day.alreadyExistsVacationType) {
                // only types that allow a time range remain selectable
                ExistingVacationType.HOUR ->
                    vm.getVacationTypesForDate(item.date).filter { it.isAllowTimeRange }
                else -> vm.getVacationTypesForDate(item.date)
            }
        }
        val selectIndex =
            vacationTypesForDate.indexOfFirst { it.id == item.vacationTypeNo }
        title.addAll(vacationTypesForDate)

        val vacationTypeSelectLambda =
            VacationTypeSelectLambda(vacationTypesForDate, fragment, item)
        fragment.showSingleChoiceDialog(
            R.string.menu_select_reason,
            title.map { vacationType -> vacationType.title }.toTypedArray(),
            selectIndex,
            vacationTypeSelectLambda
        )
    }

    override fun onTimeClick(item: SubmitVacation, view: TextView) {
        fragment.viewModel
        // The row id goes to the picker as its reference; the minute step is 30 when
        // DriveAttachmentFactory.isEnabled and 10 otherwise.
        fragment.showTimePicker(
            textView = view,
            reference = item.id,
            minuteInterval = if (DriveAttachmentFactory.isEnabled) {
                30
            } else {
                10
            }
        )
    }
}
