/*
 * Listener for the payslip history list: a click opens PayDetailFragment with the id under
 * "payslipId", and each row reads its payslips from the view model cache by index.
 */
package app.hr.ui

import android.os.Bundle
import app.adapter.PayslipHistoryAdapter
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

internal class PayslipCallbacks(
    private val owner: PayListFragment
) : PayslipHistoryAdapter.Listener {
    override fun onItemClick(payslipId: Long) {
        val detail = PayDetailFragment().apply {
            arguments = Bundle().apply { putLong("payslipId", payslipId) }
        }
        owner.navigateToFragment(detail)
    }

    override fun getPaysForDay(index: Int): List<ResponsePayslip> {
        val pays = owner.viewModel.payslipCache[index]
        // An index missing from the cache gives an empty list instead of null.
        return pays ?: listOf<ResponsePayslip>()
    }
}
