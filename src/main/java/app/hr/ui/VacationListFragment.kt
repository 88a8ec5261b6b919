/*
 * Shows the user's vacation history as a pager of year pages. onViewCreated trims the top bar and
 * asks the view model for the full vacation status, handled by a VacationListMetaHandler.
 * initObservers wires the previous, next and add buttons. onFragmentStart listens for results from
 * the detail and request screens. Each result picks the date keys to reload and calls
 * refreshVacationStatus with a callback that redraws the pager. scrollToDate and
 * onConfigurationChanged move the pager using the adapter's yearsBetween or the view model's
 * lastRequestIndex.
 */
package app.hr.ui

import app.util.formatDate
import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.adapter.VacationYearAdapter
import app.approval.ClickDispatcher
import app.approval.OptionClickListener
import app.approval.ToolbarClickListener
import app.util3.CalendarUtils
import app.util3.TextUtils2.parseLocalDate
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentVacationListBinding
import kr.co.solvemex.office.ui.hr.VacationListViewModel

class VacationListFragment : HiltViewModelFragmentB<FragmentVacationListBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: VacationListViewModel by viewModels()

    /**
     * Does nothing when the pager has no VacationYearAdapter or when the date does not parse
     * as yyyy-MM-dd.
     */
    fun scrollToDate(yyyyMMdd: String) {
        (binding.vacationPager.adapter as? VacationYearAdapter)?.let {
            // yearsBetween turns the parsed date into a page index; false jumps there without a
            // smooth scroll.
            binding.vacationPager.setCurrentItem(it.yearsBetween(yyyyMMdd.parseLocalDate("yyyy-MM-dd") ?: return), false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVacationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // topNavigationBar must be set by this point, because the !! throws otherwise.
        topNavigationBar!!.run {
            this.subtitle.text = getString(R.string.vacation_my_text)
            this.imageButtonSix.visibility = View.GONE
            this.imageButtonSeven.visibility = View.GONE
        }

        viewModel.requestCompleteVacationStatus(null, null, VacationListMetaHandler(this))
    }

    override fun initObservers() {
        super.initObservers()

        binding.prevImage.setOnClickListener(ToolbarClickListener(this, 6))

        binding.nextImage.setOnClickListener(OptionClickListener(this, 6))

        binding.addButton.setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        (binding.vacationPager.adapter as? VacationYearAdapter)?.let {
            binding.vacationPager.adapter = it
            binding.vacationPager.setCurrentItem(viewModel.lastRequestIndex, false)
        }
    }

    /** Redraws the year pages once a refreshed year has arrived. */
    private fun refreshPages(): (ResponseVacationHistoryMeta, List<ResponseCreatedVacation>, List<ResponseRequestedVacation>, ResponseVacationState) -> Unit =
        { _, _, _, _ -> binding.vacationPager.adapter?.notifyDataSetChanged() }

    override fun onFragmentStart() {
        setFragmentResultListener(VacationDetailFragment::class.java.simpleName) { _, bundle ->
            val documentId = bundle.getLong("requestVacationCancelDocumentId", -1L)
            val handler = refreshPages()
            // 취소된 문서가 포함된 날짜 키를 찾는다 (마지막 일치 항목 사용)
            var dateKey: String? = null
            // Every entry is scanned; if no vacation has the document number, dateKey stays null
            // and no refresh happens.
            for ((key, vacations) in viewModel.requestedVacationsByDate) {
                if (vacations.any { it.documentNo == documentId }) {
                    dateKey = key
                }
            }
            dateKey?.let { viewModel.refreshVacationStatus(it, handler) }
        }

        setFragmentResultListener(VacationRequestFragment::class.java.simpleName) { _, bundle ->
            (binding.vacationPager.adapter as? VacationYearAdapter)?.let { adapter ->
                val dates = HashSet<String>()
                // A missing list is treated as empty, so nothing is refreshed.
                for (date in bundle.getStringArrayList("vacationDateList") ?: emptyList()) {
                    // 날짜 하나라도 해석되지 않으면 갱신하지 않는다
                    val localDate = date.parseLocalDate("yyyy-MM-dd") ?: return@let
                    // Each date becomes its page index, and that page's own date is formatted as
                    // the key. The HashSet keeps one key per page, so two requested days on the
                    // same page cause one refresh.
                    dates.add((adapter.getDateAt(adapter.yearsBetween(localDate))).formatDate("yyyy-MM-dd"))
                }
                for (date in dates) {
                    // A fresh redraw callback is made for each page key.
                    viewModel.refreshVacationStatus(date, refreshPages())
                }
            }
        }
    }
}
