/*
 * Sets up the vacation year pager once the history meta arrives. The current start date is parsed
 * as yyyy-MM-dd, and a failed parse only shows an unknown-request snackbar. Otherwise the pager
 * gets a VacationYearAdapter, a page-change callback and an initial page.
 */
package app.hr.ui

import app.adapter.VacationYearAdapter
import app.util3.TextUtils2.parseLocalDate
import app.util3.showSnackbar
import java.time.LocalDate
import java.util.Objects
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

internal class VacationListMetaHandler(
    private val fragment: VacationListFragment
) : (ResponseVacationHistoryMeta, List<*>, List<*>, ResponseVacationState) -> Unit {

    override fun invoke(response: ResponseVacationHistoryMeta, history: List<*>, meta: List<*>, state: ResponseVacationState) {
        val date = response.currentStartDate.parseLocalDate("yyyy-MM-dd")
        if (date == null) {
            val activity = fragment.activity
            if (activity != null) {
                activity.showSnackbar(R.string.error_unknown_request)
            }
        } else {
            val pager = fragment.binding.vacationPager
            pager.setAnimation(null)
            // The adapter spans from ten years before the parsed start date to thirty years after
            // today. The lower bound follows the server date, while the upper bound follows the
            // device clock.
            val start = date.minusYears(10L)
            val today = LocalDate.now()
            val end = today.plusYears(30L)
            // useHours is passed to the adapter as its editable flag.
            val editable = fragment.viewModel.useHours
            val adapterCallback = VacationListCallback(fragment)
            pager.setAdapter(VacationYearAdapter(start, end, editable, adapterCallback))
            val callback = VacationPageChangeCallback(pager, fragment)
            pager.registerOnPageChangeCallback(callback)
            // A remembered lastRequestIndex wins, with -1 meaning none. In that case the page
            // comes from the adapter's yearsBetween for the parsed start date.
            val targetItem = if (fragment.viewModel.lastRequestIndex != -1) {
                fragment.viewModel.lastRequestIndex
            } else {
                val idx = pager.getAdapter()
                (idx as VacationYearAdapter).yearsBetween(date)
            }
            // false jumps straight to the page without a smooth-scroll animation.
            pager.setCurrentItem(targetItem, false)
        }
    }
}
