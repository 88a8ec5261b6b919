/*
 * Shows work-request approval documents one month per page in a ViewPager2, from October 2008 to
 * thirty years after the current month, with a title for the month in view. Selecting a page
 * stores that month as the view model's currentYearMonth and asks the view model for it, and the
 * selectedYearMonth observer then redraws that month's page. The fragment listens for fragment
 * results: write and edit screens make it reload the current calendar month. The filter screen
 * replaces the view model's two filter sets, clears workRequestCache and requests currentYearMonth
 * again.
 */
package app.hr.ui

import app.util2.Utils
import app.util.formatDate
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.adapter.WorkRequestMonthAdapter
import app.approval.DocumentReadFragment
import app.approval2.DocumentStatus
import app.attendance.WorkCategory
import app.date.DateConverter
import app.util3.showBottomSheet
import app.util3.CalendarUtils
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Calendar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestListBinding
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.hr.ResponseWorkRequest
import kr.co.solvemex.office.ui.hr.WorkRequestListViewModel

/// 근무 신청서 목록
class WorkRequestListFragment : HiltFragmentB<FragmentWorkRequestListBinding>() {

    // WorkRequestListViewModel 인스턴스를 Lazy 로딩 방식으로 가져옴
    val viewModel: WorkRequestListViewModel by viewModels()

    // 결재문서 작성·수정 결과를 받으면 이번 달의 근무 신청 목록을 다시 요청
    private fun callbackRequestFragmentResult(requestKey: String, bundle: Bundle) {
        // requestKey and bundle are ignored, so every write or edit result triggers this same
        // reload, even when another month is on screen.
        viewModel.requestWorkRequest(CalendarUtils.toYearMonth(LocalDate.now()))
    }

    /**
     * A month maps to its page index by counting months from startMonth, e.g. October 2008 to
     * January 2009 gives page 3; a non-matching adapter skips the update.
     */
    override fun initViews() {
        super.initViews()

        // 선택된 연월 LiveData 관찰
        viewModel.selectedYearMonth.observe(viewLifecycleOwner) { month ->
            // The loaded month's page shows its requests again.
            (binding.viewPager.adapter as? WorkRequestMonthAdapter)?.run { notifyItemChanged(ChronoUnit.MONTHS.between(startMonth, month).toInt()) }
        }

        // 클라이언트 권한 정보 관찰
        viewModel.myPerm.observe(viewLifecycleOwner) {}
    }

    // 프래그먼트의 레이아웃을 생성
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is also kept on the fragment so that initViews, initObservers and
        // the listeners can reach the views.
        val binding = FragmentWorkRequestListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 데이터를 한 번만 요청
        viewModel.requestMyPermOnce()
        // Listeners are registered again each time the view is created.
        initFragmentResultListeners()

        topNavigationBar.subtitle.text = getString(R.string.WorkRequestListActivity_title)

        topNavigationBar.imageButtonSix.visibility = View.GONE

        topNavigationBar.imageButtonSeven.visibility = View.GONE

        // 2008년 10월부터 현재로부터 30년 후까지의 월로 월 어댑터 생성
        val startYearMonth = YearMonth.of(2008, Calendar.OCTOBER + 1)
        val endMonth = CalendarUtils.toYearMonth(LocalDate.now()).plusYears(30)

        // The end month is passed as currentMonth, so the adapter covers months up to thirty years
        // ahead.
        val adapter = WorkRequestMonthAdapter(
            startMonth = startYearMonth,
            currentMonth = endMonth,
            listener = WorkRequestClickListener(this)
        )

        binding.viewPager.adapter = adapter

        // The start position comes from the view model's month, so a page chosen earlier is kept
        // when the view is rebuilt; e.g. October 2008 to October 2009 gives page 12.
        val position =
            ChronoUnit.MONTHS.between(adapter.startMonth, viewModel.currentYearMonth).toInt()

        // Five pages on each side of the current page stay attached.
        binding.viewPager.offscreenPageLimit = 5

        // smoothScroll false jumps straight to the page instead of scrolling through every month
        // from 2008.
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * The reader gets a ResponseDocument that holds only the approval document number, under the
     * key "document".
     */
    fun openDocumentFragment(workRequest: ResponseWorkRequest) {
        val fragment = DocumentReadFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(
                "document",
                ResponseDocument(workRequest.approvalDocumentNo)
            )
        }
        showFragmentWithTag(fragment)
    }

    override fun initObservers() {
        super.initObservers()
        // 이전 달로 이동
        binding.buttonPrevMonth.setOnClickListener {
            // ViewPager2 clamps the index, so at the first page this does nothing.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }

        // 근무 신청서 등록 버튼
        binding.writeButton.setOnClickListener {
            val sheet = WorkConfirmBottomSheetFragment()

            sheet.show(childFragmentManager, sheet.javaClass.simpleName)
        }
        binding.buttonFilter.setOnClickListener {

            val fragment = WorkRequestFilterFragment()
            // The filter sets are copied into ArrayLists under the same keys that the filter
            // result listener reads back.
            fragment.arguments = bundleOf(
                "checkedDocumentTypesForFilter" to ArrayList(viewModel.documentTypesForFilter),
                "checkedApprovalStatusTypesForFilter" to ArrayList(viewModel.approvalStatusTypesForFilter),
            )

            showFragmentWithTag(fragment)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter =
                    (binding.viewPager.adapter as? WorkRequestMonthAdapter) ?: return

                // The adapter's month is turned into a LocalDate and then a YearMonth. That value
                // becomes the current month, is requested unless cached, and is shown as the
                // title.
                val yearMonth = adapter.getMonthAt(position).let { Utils.toLocalDate(it) }
                    .let { CalendarUtils.toYearMonth(it) }

                viewModel.apply {
                    currentYearMonth = yearMonth

                    requestWorkRequestOnPageSelectedIfNotCache(yearMonth)
                }

                binding.textYearMonth.text =
                    yearMonth.formatDate(getString(R.string.date_format_yyyy_mm)).orEmpty()
            }
        })

        // 다음 달로 이동
        binding.buttonNextMonth.setOnClickListener {
            // At the last page the clamped index leaves the pager where it is.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }

    }

    fun initFragmentResultListeners() {
        // 근무 관련 결재문서 작성 결과 수신
        setFragmentResultListener(
            WorkPlanRequestFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
        setFragmentResultListener(
            ChangeWorkCheckRequestFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
        setFragmentResultListener(
            OverWorkRequestFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
        setFragmentResultListener(
            HolidayWorkRequestFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
        // 필터 수신
        setFragmentResultListener(
            WorkRequestFilterFragment::class.java.simpleName
        ) { _, bundle ->
            viewModel.apply {
                // From Android 13 on, the type-safe overload is used and older versions fall back
                // to the deprecated one. A missing key becomes an empty list in both cases.
                val documentTypesForFilter = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        bundle.getParcelableArrayList(
                            "checkedDocumentTypesForFilter",
                            WorkCategory::class.java
                        )

                    else ->
                        @Suppress("DEPRECATION") bundle.getParcelableArrayList<WorkCategory>(
                            "checkedDocumentTypesForFilter"
                        )
                }.orEmpty()

                // This is read in the same way as the document types, with the same API split and
                // empty-list fallback.
                val approvalStatusTypesForFilter = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        bundle.getParcelableArrayList(
                            "checkedApprovalStatusTypesForFilter",
                            DocumentStatus::class.java
                        )

                    else ->
                        @Suppress("DEPRECATION") bundle.getParcelableArrayList<DocumentStatus>(
                            "checkedApprovalStatusTypesForFilter"
                        )
                }.orEmpty()

                // As sets, the order and duplicates in the returned lists do not count when they
                // are compared with the stored filters.
                val documentTypes = documentTypesForFilter.toSet()

                val approvalStatusTypes = approvalStatusTypesForFilter.toSet()

                // An unchanged filter does nothing, so closing the filter screen without edits
                // triggers no reload.
                if (documentTypes != this.documentTypesForFilter ||
                    approvalStatusTypes != this.approvalStatusTypesForFilter
                ) {
                    // The cache is emptied before the new sets are stored and the current month is
                    // requested, so that request runs against an empty cache.
                    workRequestCache.clear()

                    this.documentTypesForFilter = documentTypes
                    this.approvalStatusTypesForFilter = approvalStatusTypes

                    // 필터가 수정된 경우에는 현재 연월에 대하여 즉시 갱신
                    requestWorkRequestOnPageSelectedIfNotCache(currentYearMonth)
                }
            }
        }
        // 근무 관련 결재문서 수정 결과 수신
        // 근무 계획
        setFragmentResultListener(
            ChangeWorkPlanRequestDetailFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
        // 교대 근무 변경
        setFragmentResultListener(
            ChangeWorkCheckRequestDetailFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
        // 초과 근무
        setFragmentResultListener(
            OverWorkRequestDetailFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
        // 휴일 근무
        setFragmentResultListener(
            HolidayWorkRequestDetailFragment::class.java.simpleName,
            { requestKey, bundle -> callbackRequestFragmentResult(requestKey, bundle) }
        )
    }
}
