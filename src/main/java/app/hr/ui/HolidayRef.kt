/*
 * Looks up a holiday for a date through the view model's getHoliday, as a function from date to
 * holiday.
 */
package app.hr.ui

import java.time.LocalDate
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.ui.hr.WorkStatusViewModel

class HolidayRef(
    private val model: WorkStatusViewModel
) : (LocalDate)->ResponseHoliday? {
    override fun invoke(date: LocalDate): ResponseHoliday? {
        return model.getHoliday(date)
    }

}
