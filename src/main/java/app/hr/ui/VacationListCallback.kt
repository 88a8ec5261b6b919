/*
 * Answers the vacation year adapter for the list fragment. A click opens a detail screen, and
 * per-day queries read view model maps keyed by date text.
 */
package app.hr.ui

import app.util.formatDate
import android.os.Bundle
import app.adapter.VacationYearAdapter
import app.util3.CalendarUtils
import java.time.LocalDate
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

class VacationListCallback(
    private val baseFragment: VacationListFragment
) : VacationYearAdapter.VacationListener {
    override fun onVacationClick(vacation: ResponseRequestedVacation) {
        baseFragment.navigateToFragment(
            VacationDetailFragment().apply {
                arguments = Bundle().apply{
                    // The detail screen receives the vacation id and document number under these
                    // keys.
                    putLong("vacationId", vacation.id)
                    putLong("documentNo", vacation.documentNo)
                }
            }
        )
    }

    override fun getRequestedVacations(date: LocalDate):List<ResponseRequestedVacation> =
        baseFragment.viewModel.requestedVacationsByDate[date.formatDate("yyyy-MM-dd")]?: emptyList()

    override fun getVacationState(date:LocalDate): ResponseVacationState? =
        baseFragment.viewModel.vacationStateByDate[date.formatDate("yyyy-MM-dd")]
}
