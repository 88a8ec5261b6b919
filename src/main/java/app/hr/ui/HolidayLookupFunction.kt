/*
 * Adapts WorkStatusViewModel.getHoliday into a function from a date to that day's holiday, or null
 * when the view model returns none.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.ui.hr.WorkStatusViewModel
import java.time.LocalDate

class HolidayLookupFunction(
    private val viewModel: WorkStatusViewModel
): (LocalDate) -> ResponseHoliday? {

    override fun invoke(date: LocalDate): ResponseHoliday? = viewModel.getHoliday(date)

}
