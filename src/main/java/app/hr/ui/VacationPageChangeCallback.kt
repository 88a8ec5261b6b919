/*
 * Updates the vacation screen when the user swipes to another yearly page.
 */
package app.hr.ui

import app.util.formatDate
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VacationYearAdapter
import kr.co.solvemex.office.R

class VacationPageChangeCallback internal constructor(
    private val vpHistory: ViewPager2,
    private val fragment: VacationListFragment
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Each page covers one year from its start date. For page 5, the year before that date is
     * requested and redraws page 4, and the following year is requested and redraws page 6. The
     * label shows the start date up to the day before the same date one year later.
     */
    override fun onPageSelected(position: Int) {
        val adapter = vpHistory.adapter as VacationYearAdapter
        val date = adapter.getDateAt(position)
        fragment.viewModel.requestCompleteVacationStatus(
            date.minusYears(1).formatDate("yyyy-MM-dd"),
            date.minusDays(1).formatDate("yyyy-MM-dd")
        ) { _, _, _, _ -> adapter.notifyItemChanged(position - 1) }
        fragment.viewModel.requestCompleteVacationStatus(
            date.plusYears(1).formatDate("yyyy-MM-dd"),
            date.plusYears(1).plusYears(1).minusDays(1)
                .formatDate("yyyy-MM-dd")
        ) { _, _, _, _ -> adapter.notifyItemChanged(position + 1) }
        fragment.binding.tvPeriod.text = "${date.formatDate(fragment.getString(R.string.date_format_yyyy_m_d))} - ${
            date.plusYears(1).minusDays(1).formatDate(fragment.getString(R.string.date_format_yyyy_m_d))
        }"
        // Stores the selected page in the view model as the most recent requested index.
        fragment.viewModel.lastRequestIndex = position
    }
}
