/*
 * Turns a selected pager position into a year and loads payslips for that year and the years on
 * either side. Each adapter page is refreshed only when the loaded list differs from the one
 * cached before loading. The listener also updates the year heading on the fragment's binding.
 */
package app.hr.ui

import app.adapter.PayslipHistoryAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPayListBinding

class PayslipPageListener(
    val payslipAdapter: PayslipHistoryAdapter,
    val fragment: PayListFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Position 0 maps to startDay; for example, startDay 2020 and position 3 give 2023.
        val year = (payslipAdapter.startDay + position).toInt()

        // Load the selected year together with its neighbouring years
        for (offset in -1..1) {
            val targetYear = year - offset
            val relativePosition = targetYear - payslipAdapter.startDay.toInt()

            fragment.lifecycleScope.launch {
                val viewModel = fragment.viewModel
                // The cached list is read before the load starts so that the callback compares old
                // and new results; a missing entry counts as an empty list.
                val oldValue = viewModel.payslipCache[targetYear] ?: emptyList()
                viewModel.loadPayslips(targetYear, { payslips ->
                    val samePayslips = oldValue == payslips
                    if (!samePayslips) {
                        payslipAdapter.notifyItemChanged(relativePosition)
                    }
                }, fragment::handleTokenExpired)
            }
        }

        (fragment.binding as FragmentPayListBinding).payslipYearText.text = fragment.getString(R.string.access_payslip_details_format, year)
    }
}
