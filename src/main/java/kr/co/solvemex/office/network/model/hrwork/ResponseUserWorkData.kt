/*
 * Holds one user's attendance data for a single work date, as parsed from a server response, and
 * derives typed views from its raw strings and integer codes. The status integers become
 * CheckInStatus and WorkCheckStatus through their fromCode calls, and day_off_type becomes a
 * DayType. The rule type and except_flag together decide the exception, off-day and work-day
 * flags. Start and end times are measured against workDate through
 * countDaysBetweenWorkDateAndTargetDate, inherited from ExceededDateController; each count gives 0
 * when its time is null.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import app.attendance.CheckInStatus
import app.attendance.DayType
import app.attendance.PlanMode
import app.attendance.WorkCheckStatus
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.parseLocalDate
import com.google.gson.annotations.SerializedName
import json.JsonName
import java.time.LocalDate

/**
 * Every derived property is a getter that is recomputed on each access, so nothing is cached.
 * isWorkDay is false whenever exceptFlag is null, even for a personal rule, while isExcept can
 * still be true from ruleType alone. Both use the non-short-circuit or and and, so each side is
 * evaluated.
 */
data class ResponseUserWorkData (
    @SerializedName("work_date")
    val workDate: String,

    @JsonName("work_data_exists")
    val workDataExists: String,

    @JsonName("day_off_type")
    val dayOffType: Int,

    @JsonName("plan_exists")
    val planExists: String,

    @JsonName("rule_type")
    val ruleType: ApplyScope,

    @JsonName("except_flag")
    val exceptFlag: String?,

    @JsonName("rule_code")
    val ruleCode: String?,

    @JsonName("plan_start_at")
    val planStartAt: String?,

    @JsonName("plan_end_at")
    val planEndAt: String?,

    @JsonName("plan_work_hour")
    val planWorkHour: String,

    @JsonName("plan_overwork_hour")
    val planOverWorkHour: String?,

    @JsonName("sum_plan_work_hour")
    val sumPlanWorkHour: String?,

    @JsonName("next_day")
    val nextDay: String?,

    @JsonName("vacation_data")
    val vacationData: List<ResponseVacationData>?,

    @JsonName("overwork_data")
    val overworkData: List<ResponseOverworkData>?,

    @JsonName("holiday_extra_work_data")
    val holidayExtraWorkData: ResponseHolidayExtraWorkData?,

    // 출근 기록
    @JsonName("start_at")
    val startAt: String?,

    @JsonName("start_status")
    val startStatus: Int?,

    // 퇴근 기록
    @JsonName("end_at")
    val endAt: String?,

    @JsonName("end_status")
    val endStatus: Int?,

    // 근로 시간
    @JsonName("work_hour")
    val workHour: String?,

    // 연장 근로 시간
    @JsonName("overwork_hour")
    val overworkHour: String?,

    @JsonName("night_work_hour")
    val nightWorkHour: String?,

    // 인정근로시간
    @JsonName("sum_work_hour")
    val sumWorkHour: String?,

    @JsonName("layer_type")
    val layerType: PlanMode?,

    ) : ExceededDateController() {

    /**
     * 종료일이 workDate 기반으로 몇일 초과인가를 리턴한다.
     */
    fun countOverDaysForEndWork(): Int = endAt?.let { countDaysBetweenWorkDateAndTargetDate(workDate, it) } ?: 0

    /**
     * 시작일이 workDate 기반으로 몇일 초과인가를 리턴한다.
     */
    fun countOverDaysForStartWork(): Int = startAt?.let { countDaysBetweenWorkDateAndTargetDate(workDate, it) } ?: 0

    /**
     * 종일 휴가 리턴
     */
    val dayVacation: ResponseVacationData? get() = vacationData?.firstOrNull { it.typeIsDay }

    /**
     * 퇴근 기록 체크 상태
     */
    val endWorkType: WorkCheckStatus get() = WorkCheckStatus.fromCode(endStatus)

    // The result is nullable, so callers must handle a workDate that does not parse under the
    // yyyy-MM-dd pattern.
    val localDateFromWorkDate: LocalDate? get() = workDate.parseLocalDate("yyyy-MM-dd")

    /**
     * 출근 기록 체크 상태
     */
    val startWorkType: CheckInStatus get() = CheckInStatus.fromCode(startStatus)

    /**
     * day_off_type 값을 근무일 유형으로 변환한다.
     */
    val workDayOffType: DayType get() = when (dayOffType) {
        // Only codes 1 and 2 are mapped specially; any other value, such as 0 or 3, yields
        // WEEK_DAY.
        1    -> DayType.CLOSED_DAY
        // Code 2 maps to HOLIDAY, which is kept apart from the closed day of code 1.
        2    -> DayType.HOLIDAY
        else -> DayType.WEEK_DAY
    }

    /**
     * 결근 체크
     */
    val isAbsence: Boolean get() = startWorkType == CheckInStatus.NOT_CHECKED

    /**
     * end_at 이 0000-00-00 00:00:00 일 경우
     */
    val isEndAtZero: Boolean get() = endAt == "0000-00-00 00:00:00"

    /**
     * 예외 근무 여부
     */
    val isExcept: Boolean get() = ruleType.isExcept or (exceptFlag != null && exceptFlag.isYes())

    /**
     * 휴무인 경우 (휴무1/휴무2)
     */
    val isOffDay: Boolean get() = (ruleType == ApplyScope.OFF1) or (ruleType == ApplyScope.OFF2)

    /**
     * start_at 이 0000-00-00 00:00:00 일 경우
     */
    val isStartAtZero get() = startAt == "0000-00-00 00:00:00"

    /**
     * 근로일 일 경우
     *
     * except_flag 가 있고 예외가 아닌 경우 근로일로 규정한다.
     */
    val isWorkDay: Boolean get() = ruleType.isPersonal and (exceptFlag != null && !exceptFlag.isYes())

}
