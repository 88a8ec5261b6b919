/*
 * Shows a month calendar of work records, with a panel for the selected day, and loads its data on
 * demand through WorkStatusViewModel. onViewCreated sets up the calendar from a fixed first month
 * to 60 months past today. Scrolling requests the visible month and two on each side, unless
 * monthlyWorkDataCache already holds them. A tapped day is written to the view model, whose
 * LiveData then drives showSelectedDate, the daily status request and the calendar's collapse.
 * Results from five request screens reload the cached months they touch and the selected day.
 */
package app.hr.ui

import app.util3.TextUtils2.parseLocalDate
import app.util3.TextUtils2.parseDate
import app.util.formatDate
import app.adapter.WorkStatusAdapter
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.ui.CalendarDayBinder
import calendar.ui.ExpandMode
import calendar.ui.MonthItemProvider
import app.util3.gone
import app.util3.CalendarUtils
import app.util3.show
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkStatusBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.ui.hr.WorkStatusViewModel
import monthutil.getMonthsBetween
import app.util4.ViewUtils.dpToPx
import app.hr.WorkState
import app.attendance.ApplyScope
import app.hr.ui.ChangeWorkCheckRequestFragment as WorkCheckChangeRequestFragment
import app.hr.ui.WorkPlanRequestFragment as WorkPlanChangeRequestFragment
import app.approval.ActionClickListener2
import app.approval.ButtonClickHandler
import app.approval.LiveDataObserver2
import app.calendar3.MonthPosition
import app.mail2.ClickDispatcher
import app.mail2.SheetClickListener

class WorkStatusFragment : HiltFragmentD<FragmentWorkStatusBinding>() {

    val viewModel: WorkStatusViewModel by viewModels()
    val today: LocalDate by lazy { viewModel.today }

    /**
     * Calendar height to restore when expanding; it stays -1 until a portrait layout has been
     * measured, here or in onConfigurationChanged.
     */
    @JvmField
    var expandedHeight = -1
    /**
     * Lazy because requireContext needs an attached fragment; the first access happens in
     * onViewCreated, when that holds.
     */
    val dayBinder by lazy {
        CalendarDayBinder(requireContext(), HolidayLookupFunction(viewModel))
    }

    /**
     * Reads cached monthly data and holidays from the same view model that monthScrolledListener
     * and the result callback fill.
     */
    val monthBinder by lazy {
        MonthItemProvider(
            requireContext(),
            CachedMonthlyDataRef(viewModel),
            HolidayRef(viewModel)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_work_status, container, false)
        val binding = FragmentWorkStatusBinding.bind(rootView)
        this.binding = binding
        return binding.root
    }

    /**
     * Rotation is free only while this screen is resumed; leaving it locks the activity back to
     * portrait.
     */
    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.launchMyPerm()

        topNavigationBar.subtitle.setText(getString(R.string.title_work_status))

        topNavigationBar.imageButtonFour.visibility = View.GONE
        topNavigationBar.imageButtonFive.visibility = View.GONE

        // Header starts at today's month, and monthScrolledListener then keeps it in step with the
        // visible month.
        binding.date.text = viewModel.today.formatDate(getString(R.string.date_format_yyyy_m))

        binding.workStatusParticularRecyclerView.layoutManager = LinearLayoutManager(
            binding.workStatusParticularRecyclerView.context
        )
        binding.workStatusParticularRecyclerView.adapter = WorkStatusAdapter()
        binding.otherRecyclerview.layoutManager = LinearLayoutManager(
            binding.otherRecyclerview.context
        )

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The height is read in a runnable posted to the calendar view rather than directly,
            // and only in portrait, so the expanded height is only ever taken from a portrait layout.
            val calendarView = binding.calendar
            calendarView.post {
                expandedHeight = calendarView.height
            }
        }

        val todayYearMonth = CalendarUtils.toYearMonth(today)

        with(binding.calendar) {
            calendarContainer.monthBinder = monthBinder
            calendarContainer.dayBinder = dayBinder

            val startMonth = YearMonth.of(2008, 10)
            // End of the scrollable range is five years past today's month; the start is the fixed
            // month above.
            val nextMonth = todayYearMonth.plusMonths(60)
            calendarContainer.setup(startMonth, nextMonth, DayOfWeek.MONDAY)
            // Scrolling without animation lands straight on today's month, so
            // monthScrolledListener loads that month's neighbourhood first.
            calendarContainer.scrollToDate(today, smooth = false)
        }
    }

    /**
     * Shared by all five request screens. The result bundle must carry "vacationDateList" as
     * yyyy-MM-dd strings, and an empty bundle reloads nothing.
     */
    private fun callbackWorkRequestFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.isEmpty) return

        // Keyed by month number 1 to 12, so one date per month number is kept, the last in the
        // list. Unparseable strings share the null key.
        val responseStatusUpdateDate = bundle.getStringArrayList("vacationDateList").orEmpty()
            .associateBy { it.parseLocalDate("yyyy-MM-dd")?.monthValue }.values

        responseStatusUpdateDate.forEach { updateDate ->
            val statusLocalDate = updateDate.parseLocalDate("yyyy-MM-dd") ?: return@forEach
            val monthDays = binding.calendar.calendarContainer.getDaysOf(CalendarUtils.toYearMonth(statusLocalDate))
            val month = CalendarUtils.toYearMonth(statusLocalDate)
            // The reload range runs from the first to the last day that getDaysOf returns for the
            // month.
            val startDate = monthDays.first().date.formatDate("yyyy-MM-dd")
            val endDate = monthDays.last().date.formatDate("yyyy-MM-dd")

            // Only months that were already loaded are reloaded
            if (viewModel.monthlyWorkDataCache[month] != null) {
                viewModel.requestMonthlyWorkDataAndHolidays(
                    month = month,
                    startDate = startDate,
                    endDate = endDate,
                    WorkStatusCalendarUpdater(monthDays, this)
                )
            }
        }

        // After the months are reloaded, the open day's status is asked for again, so the daily
        // panel reflects the change.
        viewModel.selectedDateLiveData.value?.let(viewModel::requestDailyWorkStatus)
    }

    /**
     * The date string must be yyyy-MM-dd. It is handed to the dialog fragment as a Serializable
     * under "date".
     */
    fun showWorkRequestDialog(fragment: Fragment, date: String) {
        val requestDate = date.parseDate("yyyy-MM-dd", false)
        val bundle = Bundle()
        bundle.putSerializable("date", requestDate)
        fragment.arguments = bundle
        showFragmentWithTag(fragment)
    }

    /**
     * Collapsed mode uses a fixed six-row height and shows the daily group only once a day is
     * selected. Expanded mode restores expandedHeight and hides the daily group.
     */
    fun applyViewType(viewType: ExpandMode) {
        dayBinder.setExpandMode(viewType)
        monthBinder.setExpandMode(viewType)
        if (viewType == ExpandMode.COLLAPSE) {
            binding.calendar.changeHeight(COLLAPSED_CALENDAR_HEIGHT)
            binding.workStatusAbnormalDescriptionGroup.gone()
            if (viewModel.selectedDateLiveData.value != null) {
                binding.workStatusDailyGroup.show()
            }
        } else {
            binding.calendar.changeHeight(expandedHeight)
            binding.workStatusAbnormalDescriptionGroup.show()
            binding.workStatusDailyGroup.gone()
        }
    }

    fun updateParticularList(workDate: String, items: List<WorkState>) {
        // If the adapter is not a WorkStatusAdapter, nothing changes. Otherwise an empty list
        // hides the RecyclerView.
        val adapter = binding.workStatusParticularRecyclerView.adapter as? WorkStatusAdapter
        if (adapter != null) {
            adapter.setItems(workDate, items)
            if (items.isEmpty()) {
                binding.workStatusParticularRecyclerView.gone()
            } else {
                binding.workStatusParticularRecyclerView.show()
            }
        }
    }

    fun updateHolidayTitle(date: LocalDate, ruleType: ApplyScope) {
        val holiday: ResponseHoliday? = viewModel.getHoliday(date)
        // A holiday title for the date takes precedence over the rule type's generic title.
        val title = holiday?.title ?: getString(ruleType.getTitleResourceId())
        binding.workStatusTitle.text = title
    }

    /** Marks [date] as the selected day in the calendar and asks for its status. */
    private fun showSelectedDate(date: LocalDate) {
        dayBinder.selectedDate = date
        // viewModel.selectedDate holds the previous selection, stored by daySelectedListener just
        // before the new value was posted. Both the old and the new date are passed to selectDate
        // for every MonthPosition.
        viewModel.selectedDate?.let { binding.calendar.calendarContainer.selectDate(it, *MonthPosition.values()) }
        binding.calendar.calendarContainer.selectDate(date, *MonthPosition.values())
        viewModel.requestDailyWorkStatus(date)
    }

    fun showDailyStatus(status: String, workDate: String, items: List<WorkState>) {
        // Returns early once the fragment is detached, since colours and strings need a context.
        val context = context ?: return
        binding.workStatusTitle.setTextColor(context.getColor(R.color.common_solvemex_blue))
        binding.workStatusTitle.text = getString(R.string.day_request_status, status)
        binding.workStatusDailyWorkTypeSelector.gone()
        updateParticularList(workDate, items)
    }

    /**
     * Day taps go through selectedDateLiveData to showSelectedDate, which requests the day's
     * status; that status arrives through dailyWorkStatusLiveData. Expand-state changes go to
     * applyViewType.
     */
    override fun initObservers() {
        super.initObservers()

        viewModel.selectedDateLiveData.observe(viewLifecycleOwner, Observer {
            showSelectedDate(it)
        })
        viewModel.dailyWorkStatusLiveData.observe(viewLifecycleOwner, Observer {
            LiveDataObserver2(this, 8).onChanged(it)
        })
        viewModel.expandStateLiveData.observe(viewLifecycleOwner, Observer {
            applyViewType(it)
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotating back to portrait refreshes expandedHeight, so a later expand uses the portrait
        // height and not the landscape one.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lifecycleScope.launch {
                expandedHeight = binding.calendar.height
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        // Each scroll requests the months from two before to two after the visible month, as
        // getMonthsBetween yields them. For a visible month M, that means M-2 through M+2, minus
        // any already cached.
        binding.calendar.calendarContainer.monthScrolledListener = { currentMonth, _, _ ->
            binding.date.text = currentMonth.formatDate(getString(R.string.date_format_yyyy_m))
            val yearMonth = currentMonth
            val fetchRange = getMonthsBetween(
                yearMonth.minusMonths(2), yearMonth.plusMonths(2)
            )
            fetchRange.forEach { month ->
                val monthlyDates = binding.calendar.calendarContainer.getDaysOf(month)
                // LocalDate.toString gives ISO yyyy-MM-dd, the same form the result callback
                // builds with formatDate.
                val startDate = monthlyDates.first().date.toString()
                val endDate = monthlyDates.last().date.toString()

                // Months that are already loaded are skipped
                if (viewModel.monthlyWorkDataCache[month] == null) {
                    viewModel.requestMonthlyWorkDataAndHolidays(
                        month,
                        startDate,
                        endDate,
                        MonthCalendarRefresher(this, month)
                    )
                }
            }
        }

        binding.close.setOnClickListener { activity?.onBackPressed() }
        binding.imageButtonOne.setOnClickListener {
            ButtonClickHandler(this, 5).onClick(it)
        }

        // The old selection is copied into viewModel.selectedDate before the new date is posted,
        // because showSelectedDate runs from that post and reads the old value. Choosing a day
        // while expanded also collapses the calendar.
        binding.calendar.calendarContainer.daySelectedListener = { dayContainer ->
            val date = dayContainer.date
            val prevSelectDate = viewModel.selectedDateLiveData.value
            viewModel.selectedDate = prevSelectDate
            viewModel.selectedDateLiveData.value = date
            if (viewModel.expandStateLiveData.value == ExpandMode.EXPAND) {
                viewModel.expandStateLiveData.value = ExpandMode.COLLAPSE
            }
        }

        binding.workStatusDailyWorkTypeSelector.setOnClickListener {
            SheetClickListener(this, 6).onClick(it)
        }

        binding.layoutFour.setOnClickListener {
            ActionClickListener2(this, 4).onClick(it)
        }
        binding.workStatusWriteBtn.setOnClickListener(ClickDispatcher(this, 9))
    }

    /**
     * One callback is registered under five request keys, each the simple class name of a request
     * fragment, so a result from any of them triggers the same reload.
     */
    override fun onFragmentStart() {
        setFragmentResultListener(
            VacationRequestFragment::class.java.simpleName,
            ::callbackWorkRequestFragmentResult
        )
        setFragmentResultListener(
            WorkCheckChangeRequestFragment::class.java.simpleName,
            ::callbackWorkRequestFragmentResult
        )
        setFragmentResultListener(
            WorkPlanChangeRequestFragment::class.java.simpleName,
            ::callbackWorkRequestFragmentResult
        )
        setFragmentResultListener(
            OverWorkRequestFragment::class.java.simpleName,
            ::callbackWorkRequestFragmentResult
        )
        setFragmentResultListener(
            HolidayWorkRequestFragment::class.java.simpleName,
            ::callbackWorkRequestFragmentResult
        )
    }

    companion object {
        /**
         * Six week rows of 36 dp each. For example, if dpToPx(36) returns 72, the collapsed height
         * is 432 px.
         */
        private val COLLAPSED_CALENDAR_HEIGHT = (dpToPx(36).toFloat() * 6).toInt()

        /** The calendar's height limit before a portrait height has been read: none. */
        const val MAX_CALENDAR_HEIGHT = -1
    }
}
