/*
 * Shows a single payslip in three lists: earnings, deductions and calculation methods.
 * onViewCreated sets the title and shows the memo button only when the logged-in user's payslip
 * action is enabled. It then requests the payslip by the id in the arguments and builds one
 * adapter per list. initViews renders each non-null payslip result by replacing the items of all
 * three adapters.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PayslipDetailAdapter
import app.approval.ButtonClickListener
import app.util3.showIfHidden
import app.util3.showSnackbar
import app.hr.PayslipDetail
import kr.co.solvemex.office.network.model.pay.ResponsePayslip
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPayDetailBinding
import kr.co.solvemex.office.ui.hr.PayDetailViewModel

class PayDetailFragment : HiltBindingFragment<FragmentPayDetailBinding>() {

    val viewModel: PayDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentPayDetailBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.subNavigationBar) {
            title.text = getString(R.string.pay_detail)
            if (OfficeApp.loginUserData.isPayslipActionEnabled) {
                imageButtonOne.showIfHidden()
                imageButtonOne.setImageResource(R.drawable.btn_memo_s)
            }
        }

        // Bundle.getLong yields 0 for an absent key rather than null, so a missing id alone does
        // not reach the snackbar fallback.
        arguments?.getLong("payslipId")?.let { payslipId ->
            viewModel.getPayslip(payslipId, ScreenCloseAction(this), PayslipObserver(viewModel.payslipResult))
        } ?: run {
            this@PayDetailFragment.activity?.showSnackbar(R.string.pay_detail_id_not_found)
            dismissBottomSheet()
        }
        with(binding!!) {
            // setup earnings
            with(earningsList) {
                // Each list gets its own adapter instance, and showPayslip casts these back to
                // PayslipDetailAdapter, so changing the adapter type breaks that cast.
                layoutManager = LinearLayoutManager(context)
                adapter = PayslipDetailAdapter()
            }
            // setup deductions
            with(deductionsList) {
                layoutManager = LinearLayoutManager(context)
                adapter = PayslipDetailAdapter()
            }
            // setup others
            with(otherList) {
                layoutManager = LinearLayoutManager(context)
                adapter = PayslipDetailAdapter()
            }
        }
    }

    override fun initViews() {
        // Null results are ignored, which leaves the lists as they were.
        viewModel.payslipResult.observe(viewLifecycleOwner) { it?.let(::showPayslip) }
    }

    /** Earnings and deductions by item, and the calculation methods under "others". */
    fun showPayslip(payslip: ResponsePayslip) = with(binding!!) {
        // The context goes to earnings and deduction rows but not to calculation rows, which use
        // the single-argument PayslipDetail constructor.
        val context = requireContext()
        (earningsList.adapter as PayslipDetailAdapter).items = payslip.paymentsItems.map { PayslipDetail(it, context) }
        (deductionsList.adapter as PayslipDetailAdapter).items = payslip.deductionItems.map { PayslipDetail(it, context) }
        (otherList.adapter as PayslipDetailAdapter).items = payslip.payrollCalculations.map { PayslipDetail(it) }
        // Items are replaced wholesale, so each list is fully redrawn; for example, 3 earnings
        // replaced by 2 leave no stale third row.
        listOf(earningsList, deductionsList, otherList).forEach { it.adapter?.notifyDataSetChanged() }
    }

    override fun initObservers() {
        with(binding!!) {
            subNavigationBar.imageButtonOne.setOnClickListener(ButtonClickListener(this@PayDetailFragment, 9))
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
