/*
 * Serves a month's entry from the view model's monthly work data cache as a function from month to
 * data.
 */
package app.hr.ui

import app.hr.MonthlyData
import java.time.YearMonth
import kr.co.solvemex.office.ui.hr.WorkStatusViewModel

class CachedMonthlyDataRef(
    private val model:WorkStatusViewModel
) : (YearMonth)->MonthlyData? {
    override fun invoke(month: YearMonth): MonthlyData? = model.monthlyWorkDataCache.get(month)

}
