/*
 * Combines a vacation meta check with the vacation info response. It parses the period's start and
 * end dates, builds a VacationValue from the usable types and total hours, caches it in the view
 * model under that period, and passes it to onResult. A date that cannot be parsed goes to onError
 * instead.
 */
package app.hr.ui

import app.hr.BaseYear
import app.util3.TextUtils2
import app.util3.TextUtils2.parseLocalDate
import java.time.LocalDate
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacationMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationInfo
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

/**
 * 휴가 신청 결과 처리용
 */
class VacationRequestAction(
    private val viewModel: VacationRequestViewModel,
    private val onResult: (BaseYear.VacationValue) -> Unit,
    private val onError: (msgId: Int) -> Unit,
) : (ResponseRequestVacationMeta, ResponseVacationInfo) -> Unit {
    override fun invoke(metaCheck: ResponseRequestVacationMeta, response: ResponseVacationInfo) {
        // 연차 정보 확인
        val startDate: LocalDate =
            metaCheck.startDate.parseLocalDate("yyyy-MM-dd") ?: run {
                // An unparsable start or end date reports the error and returns before anything is
                // stored, so the cache never gets an entry for half a period.
                onError(R.string.checkVacationCountErrorMessage)
                return
            }
        val endDate: LocalDate =
            metaCheck.endDate.parseLocalDate("yyyy-MM-dd") ?: run {
                onError(R.string.checkVacationCountErrorMessage)
                return
            }
        // Missing usable types become an empty list, so the stored value always carries a list.
        val vacationTypeInfoList = response.usableTypes ?: listOf()
        val value = BaseYear.VacationValue(vacationTypeInfoList, metaCheck.useTotalHours)
        // The value is cached before onResult runs, so the view model already holds it when the
        // callback fires.
        viewModel.baseYearMap[BaseYear(startDate, endDate)] = value
        onResult(value)
    }
}
