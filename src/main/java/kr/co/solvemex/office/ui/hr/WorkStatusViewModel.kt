/*
 * Backs a work status calendar: it loads a month's work data and holidays into caches, then builds
 * the detail for a chosen day from a per-day request plus the cached record for that day.
 * requestMonthlyWorkDataAndHolidays fills monthlyWorkDataCache and the per-day userWorkDataCache
 * before handing the results to its callback. requestDailyWorkStatus reads the per-day cache, so a
 * day's detail includes that record only once its month has been loaded. The daily result is
 * posted to dailyWorkStatusLiveData, and availableActions derives from it the request types
 * offered to the user.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attendance.AttendanceRequestType
import attendance.DailyWorkStatusType
import calendar.ui.ExpandMode
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import app.hr.ui.WorkStatusMyPermCoroutine
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthlyWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseMyPerm
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData
import app.repository.HrWorkRepository
import app.util3.TextUtils2.isYes
import app.util.formatDate
import app.util3.CalendarUtils
import app.hr.DailyWorkStatus
import app.hr.MonthlyData

class WorkStatusViewModel(val repository: HrWorkRepository) : ViewModel() {

    var selectedDate: LocalDate? = null
    /** The day selected before the today button moved the selection. */
    var previousDate: LocalDate? = null
    /**
     * Captured once when the view model is created; requestDailyWorkStatus compares against this
     * value to separate future days from today and past days.
     */
    val today: LocalDate = LocalDate.now()

    /** 월간 캐시 */
    val monthlyWorkDataCache = HashMap<YearMonth, MonthlyData>()

    /** 일간(일자별) 캐시 */
    private val userWorkDataCache = HashMap<LocalDate, ResponseUserWorkData?>()

    val selectedDateLiveData = MutableLiveData<LocalDate>(today)
    val dailyWorkStatusLiveData = MutableLiveData<DailyWorkStatus>()
    val expandStateLiveData = MutableLiveData<ExpandMode>(ExpandMode.EXPAND)

    var myPerm: ResponseMyPerm? = null

    /** 할 수 있는 신청 '목록' */
    val availableActions: List<AttendanceRequestType>
        get() {
            // No action at all is offered until a daily status has been loaded.
            val dailyWorkStatus = dailyWorkStatusLiveData.value ?: return emptyList()

            return buildList {
                add(AttendanceRequestType.VACATION)

                // The list always starts with VACATION and ends with OVER_WORK and HOLIDAY_WORK,
                // so a CAN_CHANGE_WORK_CHECK day gives VACATION, CHANGE_WORK_CHECK, OVER_WORK,
                // HOLIDAY_WORK.
                when (dailyWorkStatus.type) {
                    // A plan change is offered only when myPerm is loaded and canModifyMyPlan is
                    // yes; a null myPerm leaves it out.
                    DailyWorkStatusType.CAN_CHANGE_WORK_PLAN -> {
                        //개인별 퇴근계획 수정 여부에 따라 얻을 수 있는지 다를 수 있다.
                        if (myPerm?.canModifyMyPlan?.isYes() == true) {
                            add(AttendanceRequestType.CHANGE_WORK_PLAN)
                        }
                    }
                    DailyWorkStatusType.CAN_CHANGE_WORK_CHECK -> {
                        add(AttendanceRequestType.CHANGE_WORK_CHECK)
                    }
                    else -> {}
                }

                add(AttendanceRequestType.OVER_WORK)
                add(AttendanceRequestType.HOLIDAY_WORK)
            }
        }

    /**
     * 로컬에 저장 되어있는 휴일 또는 휴가정보 반환
     */
    fun launchMyPerm() {
        // Runs WorkStatusMyPermCoroutine in viewModelScope, so it is cancelled when the view model
        // is cleared.
        viewModelScope.launch { WorkStatusMyPermCoroutine(this@WorkStatusViewModel) }
    }

    fun getHoliday(localDate: LocalDate): ResponseHoliday? {
        return monthlyWorkDataCache[CalendarUtils.toYearMonth(localDate)]?.run {
            // Holiday dates are matched as yyyy-MM-dd strings; the result is null when the month
            // is not cached, has no holiday list, or has no matching entry.
            holidays?.firstOrNull { it.date == localDate.formatDate("yyyy-MM-dd") }
        }
    }

    /**
     * [localDate]의 상세정보를 요청하여 dailyWorkStatusLiveData 에 저장함.
     * 응답 완료 후 API Network call 로 부터 받은 데이터로 갱신
     */
    fun requestDailyWorkStatus(localDate: LocalDate) {

        val dateStr = localDate.formatDate("yyyy-MM-dd")
        // Read at call time, so it is null until requestMonthlyWorkDataAndHolidays has loaded the
        // month that contains this day.
        val userWorkData = userWorkDataCache[localDate]

        // Only days after today get the plan-change status, built from the plan alone; today
        // itself falls to the else branch and gets the work-check status.
        if (localDate > today) {
            //근무계획 요청
            repository.requestDailyWorkPlan(dateStr) { dailyWorkPlan ->
                dailyWorkStatusLiveData.postValue(DailyWorkStatus(DailyWorkStatusType.CAN_CHANGE_WORK_PLAN, localDate, null, dailyWorkPlan, userWorkData))
            }
        } else {
            //과거, 오늘 날짜
            viewModelScope.launch {
                repository.requestDailyWorkData(dateStr) { responseDailyWorkData, responseDailyWorkPlan ->
                    val dailyWorkPlan = if (userWorkData?.ruleType?.isPersonal == true) responseDailyWorkPlan else null
                    // postValue is used so the update is safe on whichever thread runs the
                    // callback.
                    dailyWorkStatusLiveData.postValue(DailyWorkStatus(DailyWorkStatusType.CAN_CHANGE_WORK_CHECK, localDate, responseDailyWorkData, dailyWorkPlan, userWorkData))
                }
            }
        }
    }

    /**
     * [YearMonth]에 대한 월간근무데이터, 휴무일정보를 API Network call를 통해 요청
     * 응답 완료 후 DataCache 저장 & 그 외의 데이터 처리는 [callback] 에 위임함.
     */
    fun requestMonthlyWorkDataAndHolidays(month: YearMonth, startDate: String, endDate: String, callback: (ResponseMonthlyWorkData, List<ResponseHoliday>) -> Unit) {
        // Both caches are filled before the caller's callback runs, so callback code can call
        // getHoliday or requestDailyWorkStatus for that month and see the new data.
        val monthlycallback = { monthlyWorkData: ResponseMonthlyWorkData, holidays: List<ResponseHoliday> ->
            monthlyWorkDataCache[month] = MonthlyData(monthlyWorkData, holidays)
            //일근무 데이터 캐시
            for (record in monthlyWorkData.userWorkData) {
                // Records whose localDateFromWorkDate is null are skipped, and a later record for
                // the same date replaces an earlier one.
                userWorkDataCache[record.localDateFromWorkDate ?: continue] = record
            }
            callback(monthlyWorkData, holidays)
        }

        // The month is sent as separate year and month numbers alongside the caller's start and
        // end date strings.
        viewModelScope.launch { repository.requestMonthlyWorkDataAndHolidays(month.year, month.monthValue, startDate, endDate, monthlycallback) }
    }
}
