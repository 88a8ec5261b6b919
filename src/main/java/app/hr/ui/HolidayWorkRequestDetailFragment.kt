/*
 * Shows a holiday work request's detail inside the approval screen that HiltViewModelBaseFragment
 * provides, using HolidayWorkRequestDetailViewModel as its view model. initViews binds the
 * document data to the views, and loadData relabels two fields and reveals the verification
 * section.
 */
package app.hr.ui

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.callbacks.ViewStateObserver
import app.util3.showIfHidden
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding
import kr.co.solvemex.office.databinding.ViewHolidayWorkRequestDetailBinding
import kr.co.solvemex.office.ui.hr.HolidayWorkRequestDetailViewModel

class HolidayWorkRequestDetailFragment : HiltViewModelBaseFragment<ViewBinding, ApprovalViewModelBase>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel by viewModels<HolidayWorkRequestDetailViewModel>()
    /**
     * Returns the same instance held by the viewModels delegate, so the base class and this class
     * share one view model.
     */
    override fun createViewModel(): ApprovalViewModelBase = viewModel

    override fun createContent(): ViewBinding =
        ViewHolidayWorkRequestDetailBinding.inflate(layoutInflater, null, false)

    override fun initViews() {
        super.initViews()
        // The holiday work document fills the person, day, comment, rule and the month's hours.
        viewModel.documentData.observe(viewLifecycleOwner, ViewStateObserver(this, 5))
    }

    override fun loadData() {
        (binding as FragmentWorkRequestDetailBinding).run {
            existingWorkRequestLabel.text = getString(R.string.existing_work_request_label)
            afterWorkLeaveLabel.text = getString(R.string.after_work_leave)
            // Shown only if it is hidden; it is never hidden again here.
            workRequestDetailVerification.root.showIfHidden()
        }
    }

}
