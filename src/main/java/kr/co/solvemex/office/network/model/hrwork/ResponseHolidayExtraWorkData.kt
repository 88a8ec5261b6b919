package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

/**
 * 휴일 연장 근무 [work_data] 데이터 클래스
 *
 * @property startAt  휴일 연장 근무 시작일
 * @property endAt    휴일 연장 근무 종료일
 */
data class ResponseHolidayExtraWorkData(
    @b_2("start_at") val startAt: String,
    @b_2("end_at") val endAt: String
): ExceededDateController() {

    /**
     * Counts against endAt. The day arithmetic lives in the inherited ExceededDateController.
     */
    fun countOverDaysForEndAt(workDate: String): Int =
        countDaysBetweenWorkDateAndTargetDate(workDate, endAt)

    /**
     * Same count as above, measured to startAt instead of endAt.
     */
    fun countOverDaysForStartAt(workDate: String): Int =
        countDaysBetweenWorkDateAndTargetDate(workDate, startAt)
}
