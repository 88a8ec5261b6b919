/*
 * Runs a schedule screen that pairs a month calendar and a week strip with a paged sheet of day
 * schedules, a schedule list and a search bar. View model LiveData drives it: project lists
 * rebuild the side menu, month data redraws calendar cells and sheet pages, and view-type and
 * schedule-list data go to dispatchers. Schedules load in a five-month window around the shown
 * month and stay cached in the view model's maps until clearAndReload empties them. The calendar
 * height moves between Month, Collapsed and Week, and every animation frame goes through
 * setSheetHeight. Results from the settings, date picker, add and detail screens reload data and
 * may reopen a schedule.
 */
package app.schedule.ui

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.DispatchObserver
import app.approval.ObserverDispatcher
import app.calendar.CalendarMode
import app.calendar.DayCellRenderer
import app.calendar.MonthItemFactory
import app.calendar3.CalendarDay
import app.calendar3.CalendarDayItem
import app.calendar3.MonthPosition
import app.calendar3.WeekPosition
import app.hr.ui.ViewClickListener
import app.pickers.SpinnerDatePickerDialog
import app.pickers.VerticalPosition
import app.schedule.ScheduleAdapter
import app.selection.SearchAdapter
import app.tree.ListItem
import app.ui.ToggleClickListener as ActionClickListener
import app.ui.ToggleClickListener
import app.util3.invisibleIfVisible
import app.util3.showIfHidden
import app.util3.CalendarUtils
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import kr.co.solvemex.office.OnClickDispatcher
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentScheduleBinding
import kr.co.solvemex.office.network.model.schedule.RequestProjectVisibility
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

class ScheduleFragment : ContextAwareSearchFragment<FragmentScheduleBinding>() {

    val viewModel: ScheduleViewModel by viewModels()

    /**
     * Fixed at first read, so it keeps the view model's "today" for the life of this fragment even
     * if the day changes.
     */
    val currentDate: LocalDate by lazy { viewModel.today }

    var sheetOffset: Float = 0f

    /**
     * Set by the height animator's listeners.
     */
    var isAnimating = false
    /**
     * Starts at Month and is the input getHeightForState steps from.
     */
    var calendarMode = CalendarMode.Month
    /**
     * Full calendar height in Month mode; reading it before it is assigned throws
     * IllegalStateException, so getHeightForMode and setSheetHeight must not run first.
     */
    var maxHeight: Int by Delegates.notNull()

    /**
     * Read once and cached, so the first read has to come after the week strip is laid out; a read
     * made earlier would keep its height from then for good.
     */
    val weekCalendarHeight: Int by lazy {
        binding.scheduleWeekCalendar.height
    }

    /**
     * Five week rows, e.g. a 120 px week strip gives 600 px; setSheetHeight adds up to one more
     * row for six-week months.
     */
    val collapsedHeight: Int by lazy {
        weekCalendarHeight * 5
    }

    /**
     * One renderer serves both the month calendar and the week strip, so the schedule lookups it
     * holds decide the dots and cells of both.
     */
    val dayBinder: DayCellRenderer by lazy {
        val calendarView = binding.scheduleCalendar
        DayCellRenderer(
            requireContext(),
            calendarView,
            viewModel.minDate,
            viewModel.maxDate,
            ScheduleDatesLookup(this),
            ScheduleByDateLookup(this)
        )
    }

    internal val monthBinder: MonthItemFactory by lazy {
        val calendarView = binding.scheduleCalendar
        MonthItemFactory(requireContext(), calendarView, MonthScheduleLoader(this))
    }

    /**
     * Every observer is tied to the view lifecycle, so they stop when the view is destroyed and
     * are added again with a new view.
     */
    override fun observeViewModel() {
        viewModel.projectListData.observe(viewLifecycleOwner) { updateSideMenuNodes(it) }
        viewModel.viewTypeData.observe(viewLifecycleOwner, DispatchObserver(this, 4))
        viewModel.monthData.observe(viewLifecycleOwner) { (month, _) ->
            // The month's schedules changed: its cells, the week strip and the day pages redraw.
            viewModel.eventsByMonth.remove(month)
            // The cache entry for this month has just been dropped, so the cells of that month
            // rebuild from the new data.
            SolvemexCalendarView.notifyMonth(binding.scheduleCalendar, month)
            // Assigning the binder again to the week strip makes it take up the changed month data
            // as well.
            binding.scheduleWeekCalendar.dayBinder = dayBinder
            binding.schedulePager.adapter?.notifyDataSetChanged()
        }
        viewModel.scheduleListData.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Toggles one project's visibility: finds the matching node in the project tree, sends the
     * negated selected state, and reloads the calendar once the server call completes.
     */
    override fun onItemClicked(item: ListItem.SelectableItem) {
        context?.let {
            with ( viewModel ) {
                // Passed on so the project action can reload every cached month after the
                // visibility change.
                val onUpdated = { clearAndReload() }

                projectListData.value?.let { list ->
                    val node = list.flatMap { it.children + it }.firstOrNull { SelectableIdMatcher(item)(it.content) }
                    if ( node != null ) {
                        val selectable = node.content as? ListItem.SelectableItem
                        // Nodes whose content is not selectable are skipped with no request.
                        if ( selectable != null ) {

                            scheduleRepository.updateProjectVisibility(
                                selectable.id.toLong(),
                                RequestProjectVisibility(!selectable.selected),
                                ProjectSelectedAction(this, it, onUpdated)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A change of selection mode rebuilds the project menu; with no context the call is skipped.
     */
    override fun onSelectionModeChanged() {
        context?.let {
            viewModel.loadProjects(it)
        }
    }

    /**
     * Returns false after restoring the add button and clearing the view model's search state.
     */
    override fun hideSearchBar(): Boolean {
        super.hideSearchBar()
        binding.searchContainer.visibility = View.GONE
        binding.addButton.visibility = View.VISIBLE
        viewModel.resetSearch()
        return false
    }

    /**
     * Sets up the title bar, project menu, day pager, list, suggestions, both calendars, refresh
     * and touch handling; the calendars are scrolled to the selected date before loading months
     * around it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val firstDayOfWeek = viewModel.firstDayOfWeek

        setTitleText(getString(R.string.schedule))
        setLogoImage(0, R.drawable.ic_directory, R.color.white)
        topNavigationBar.run {
            topNaviBottomArrow.setBackgroundResource(R.drawable.rounded_view_1850)
            topNaviBottomArrow.showIfHidden()
            searchField.hint = getString(R.string.search_schedule)
            subtitle.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            topNaviRightBtn1.showIfHidden()
            topNaviRightBtn1.setImageResource(R.drawable.ic_option)
        }
        updateWeekdayLabels(firstDayOfWeek)
        // Projects load only when the fragment is still attached to a context.
        context?.let { viewModel.loadProjects(it) }
        binding.schedulePager.apply {
            val bottomSheetAdapter = ScheduleBottomSheetAdapter(
                viewModel.minDate,
                viewModel.maxDate,
                ScheduleSheetListener(this@ScheduleFragment)
            )

            adapter = bottomSheetAdapter
            val bottomSheetPageCallback = PageChangeCallback(this@ScheduleFragment, bottomSheetAdapter)

            registerOnPageChangeCallback(bottomSheetPageCallback)

            // Jumping to a page needs the pager's size, so if layout is pending the jump waits for
            // a layout-change listener instead.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                viewModel.viewTypeData.value?.let {
                    setCurrentItem(bottomSheetAdapter.getPositionOf(it.date), true)
                }
            } else {
                val pagerLayoutChangeListener = PagerLayoutChangeListener(this@ScheduleFragment, this, bottomSheetAdapter)
                addOnLayoutChangeListener(pagerLayoutChangeListener)
            }
        }

        binding.scheduleList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ScheduleAdapter(ScheduleListCallback(this@ScheduleFragment))
        }
        binding.searchSuggestionList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = SearchAdapter(
                resources.getStringArray(R.array.schedule_search_auto_complete),
                FilterCallback(this@ScheduleFragment)
            )
        }

        // The height coroutine runs only in portrait; onConfigurationChanged starts it again when
        // the device returns to portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lifecycleScope.launch { calendarHeightCoroutine(this@ScheduleFragment) }
        }
        binding.scheduleCalendar.dayBinder = dayBinder
        binding.scheduleCalendar.monthBinder = monthBinder
        binding.scheduleWeekCalendar.dayBinder = dayBinder

        val currentMonth = CalendarUtils.toYearMonth(currentDate)
        binding.scheduleCalendar.apply {
            setup(
                CalendarUtils.toYearMonth(viewModel.minDate),
                CalendarUtils.toYearMonth(viewModel.maxDate),
                firstDayOfWeek
            )
            // The listener is given the starting month so it can compare each scrolled month
            // against it.
            monthScrolledListener = MonthChangeHandler(this@ScheduleFragment, currentMonth)

            viewModel.viewTypeData.value?.let {
                scrollToDate(it.date, smooth = false)
            }
            daySelectedListener = CalendarDayClickHandler(this@ScheduleFragment, this)
        }
        // The months around the shown one load now; later ones load as the month pager moves.
        loadMonthsAround(viewModel.viewTypeData.value?.date?.let { CalendarUtils.toYearMonth(it) } ?: currentMonth)
        binding.scheduleWeekCalendar.apply {
            setup(viewModel.minDate, viewModel.maxDate, firstDayOfWeek)
            // The week strip uses its own selection and scroll handlers, separate from the month
            // calendar's.
            daySelectedListener = DayRangeSelector(this@ScheduleFragment)
            weekScrolledListener = WeekSelectionHandler(this@ScheduleFragment)

            viewModel.viewTypeData.value?.let {
                scrollToDate(it.date, false)
            }
        }
        binding.scheduleRefreshLayout.run {
            setColorSchemeColors(context?.getColor(R.color.primary) ?: 0)
            // The spinner is turned off at once, and the reload runs on its own without it.
            setOnRefreshListener {
                isRefreshing = false
                clearAndReload()
            }
        }
        // These handlers turn vertical drags on the intercept layout into sheet state changes and
        // calendar height moves.
        binding.scheduleInterceptLayout.run {
            changeVerticalScrollStateListener = BottomSheetStateHandler(this@ScheduleFragment)
            onVerticalScrollListener = CalendarTouchHandler(this@ScheduleFragment)
        }
    }

    /**
     * Registers result listeners keyed by each sender's simple class name, so a sender must use
     * that same key for its result to arrive here.
     */
    override fun onFragmentStart() {
        setFragmentResultListener(SettingCalendarFragment::class.java.simpleName) { _, bundle ->
            val visible = bundle.getBoolean("changedCalendarFirstDayOfWeek")
            // A changed first weekday redraws the labels and sets both calendars up again over
            // their current ranges, then returns so the "refresh" flag below is not also read.
            if (visible) {
                with(viewModel.firstDayOfWeek) {
                    updateWeekdayLabels(this)
                    binding.scheduleCalendar.run {
                        setup(startMonth, endMonth, this@with)
                    }
                    binding.scheduleWeekCalendar.run {
                        setup(startDate, endDate, this@with)
                    }

                    viewModel.viewTypeData.value?.let {
                        it.date.also { date ->
                            binding.scheduleCalendar.scrollToDate(date)
                            binding.scheduleWeekCalendar.scrollToDate(date, true)
                        }
                    }

                    // Cached months were built for the old week layout, so all of them are dropped
                    // and fetched again.
                    clearAndReload()
                    return@setFragmentResultListener
                }
            }
            if (bundle.getBoolean("refresh")) clearAndReload()
        }
        setFragmentResultListener(SpinnerDatePickerDialog::class.java.simpleName) { _, bundle ->
            val date = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("date", LocalDate::class.java)
            } else {
                bundle.getSerializable("date") as? LocalDate
            }

            date?.let {
                // A picked date becomes the selected day, marked as in the current month.
                viewModel.changeViewState(CalendarDay(it, MonthPosition.CurrentMonth))
            }
        }
        setFragmentResultListener(ScheduleAddFragment::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("refresh")) {
                clearAndReload()
                // With highlight on, the search results are refreshed too and then reloaded by the
                // filter action.
                if (isHighlightEnabled()) {
                    refreshThen(this, FilterCallback.ReloadAction(this))
                }
            }
        }
        setFragmentResultListener(ScheduleDetailFragment::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("refresh")) {
                clearAndReload()

                if (isHighlightEnabled()) {
                    refreshThen(this, FilterCallback.ReloadAction(this))
                }
                return@setFragmentResultListener
            }
            // Bundle.getLong gives 0 when the key is absent, so the check below skips results with
            // no schedule id.
            val scheduleId = bundle.getLong("scheduleId")

            if (scheduleId >= 1L) {
                clearAndReload()

                if (isHighlightEnabled()) {
                    bundle.getString("targetDate")?.let {
                        // After the search refreshes, the schedule at the target date is opened
                        // again.
                        refreshThen(this, OpenScheduleEditorAction(this, scheduleId, it))
                    }
                }
            }
        }
    }

    companion object {
        /** The screen's delegated properties, as the list dispatcher reads them; none are listed. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()

        /**
         * Builds a detail screen with project id, schedule id and target date as arguments and
         * shows it through this fragment.
         */
        fun openScheduleEditor(scheduleFragment: ScheduleFragment, projectId: Long, scheduleId: Long, targetDate: String) {
            val fragment = ScheduleDetailFragment()
            val bundle = Bundle()
            bundle.putLong("projectId", projectId)
            bundle.putLong("scheduleId", scheduleId)
            bundle.putString("targetDate", targetDate)
            fragment.arguments = bundle

            scheduleFragment.showFragmentWithTag(fragment)
        }

        /**
         * Resets the search range, then reruns the search with the view model's current method and
         * keyword, passing action to run after it.
         */
        fun refreshThen(scheduleFragment: ScheduleFragment, action: () -> Unit) {
            with(scheduleFragment.viewModel) {
                resetSearchRange()
                searchScheduleList(searchMethod, searchKeyword, action)
            }
        }
    }

    /**
     * Marks the same date on both calendars, passing every month and week position so days shown
     * from next to the current month are matched too.
     */
    fun updateSelectedDate(calendarDay: CalendarDayItem) {
        val date = calendarDay.date
        binding.scheduleCalendar.run {
            selectDate(date, *MonthPosition.values())
        }
        binding.scheduleWeekCalendar.selectDate(calendarDay.date, *WeekPosition.values())
    }

    /**
     * Animates between two heights over 500 ms with a slight overshoot; each frame goes through
     * setSheetHeight, which clamps, and the listeners handle the start and set the end height and
     * targetMode.
     */
    fun createHeightAnimator(startHeight: Int, endHeight: Int, targetMode: CalendarMode): ValueAnimator {
        return ValueAnimator.ofInt(startHeight, endHeight).apply {
            addUpdateListener { setSheetHeight(it.animatedValue as Int) }
            addListener(CalendarSwitchStartListener(this@ScheduleFragment))
            addListener(CalendarSwitchAnimatorListener(this@ScheduleFragment, endHeight, targetMode))

            interpolator = OvershootInterpolator(0.15f)
            duration = 500L
        }
    }

    // Swiping towards the top shrinks the calendar by one step, any other direction grows it by one step.
    fun getHeightForState(position: VerticalPosition): CalendarMode {
        // The ends do not move further: TOP from Week stays Week, and any other direction from
        // Month stays Month.
        return if (position == VerticalPosition.TOP) {
            when (calendarMode) {
                CalendarMode.Month -> CalendarMode.Collapsed
                CalendarMode.Collapsed, CalendarMode.Week -> CalendarMode.Week
            }
        } else {
            when (calendarMode) {
                CalendarMode.Month, CalendarMode.Collapsed -> CalendarMode.Month
                CalendarMode.Week -> CalendarMode.Collapsed
            }
        }
    }

    /**
     * Maps a mode to its pixel height, so Month depends on maxHeight having been set.
     */
    fun getHeightForMode(mode: CalendarMode): Int {
        return when (mode) {
            CalendarMode.Month -> maxHeight
            CalendarMode.Collapsed -> collapsedHeight
            CalendarMode.Week -> weekCalendarHeight
        }
    }

    /**
     * Returns the selected date's week row in the shown month, counted from 1, and 1 when nothing
     * is selected.
     */
    fun getSelectedWeekIndex(): Int {
        val selected = viewModel.viewTypeData.value
        if (selected == null) {
            val selectedWeekIndex = 1
            return selectedWeekIndex
        }
        val calendarView = binding.scheduleCalendar

        val dates = calendarView.getCurrentMonthlyDates()

        val index = dates.indexOfFirst {
            it.date == selected.date
        }

        // Integer division picks the row, e.g. index 15 gives 15 / 7 + 1 = 3; a date not found
        // (-1) gives -1 / 7 + 1 = 1.
        return (index / 7) + 1
    }

    /**
     * Empties all three month caches, so every month in the window around the shown month is
     * fetched again.
     */
    fun clearAndReload() {
        viewModel.run {
            schedulesByMonth.clear()
            schedulesByDate.clear()
            eventsByMonth.clear()
        }
        loadMonthsAround(binding.scheduleCalendar.getCurrentMonth())
    }

    override fun initObservers() {
        super.initObservers()
        // The same dispatcher code is used for the navigation, title area and right button, so
        // those three share one handler code.
        navigationClickListener = ToggleClickListener(this, 7)
        binding.topNavigationBar.layoutFive.setOnClickListener(OnClickDispatcher(this, 7))
        binding.topNavigationBar.topNaviRightBtn1.setOnClickListener(ActionClickListener(this, 7))
        binding.addButton.setOnClickListener(ViewClickListener(this, 2))

        topNavigationBar.run {
            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i2: Int, i3: Int, i4: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, i2: Int, i3: Int, i4: Int) {}

                // Only with highlight on does typing show the clear button (for non-empty text),
                // the suggestion list and the search container.
                override fun afterTextChanged(editable: Editable?) {
                    if (isHighlightEnabled()) {
                        topNavigationBar.imageButtonEight.visibility = if (editable != null && editable.length != 0) View.VISIBLE else View.GONE

                        binding.searchSuggestionList.run {
                            visibility = View.VISIBLE
                            adapter?.notifyDataSetChanged()
                        }

                        binding.searchContainer.visibility = View.VISIBLE
                    }
                }
            })
            // The editor action listener handles submitting the search from the keyboard.
            searchField.setOnEditorActionListener(SearchActionListener(this@ScheduleFragment))
        }
    }

    /**
     * Loads the five months from two before to two after the given month, e.g. March gives January
     * through May, and fetches only months with no cached entry.
     */
    fun loadMonthsAround(yearMonth: YearMonth) {
        val firstMonth = yearMonth.minusMonths(2L)
        val lastMonth = yearMonth.plusMonths(2L)

        for (month in generateSequence(firstMonth) { it.plusMonths(1) }.takeWhile { it <= lastMonth }) {
            val monthlyDates = binding.scheduleCalendar.getDaysOf(month)
            if (viewModel.schedulesByMonth[month] == null) {
                // The range runs from the first to the last day the calendar shows for that month,
                // sent as ISO dates.
                val startDate = monthlyDates.first().date.toString()
                val endDate = monthlyDates.last().date.toString()
                viewModel.run {
                    // The two empty strings are sent with no filter values, and
                    // MonthSchedulesAction stores the result under this month.
                    scheduleRepository.fetchSchedules(startDate, endDate, "", "", MonthSchedulesAction(this, month))
                }
            }
        }

    }

    /**
     * Scrolls the list to one schedule on a date; a schedule not in the list leaves it in place.
     */
    fun scrollToSchedule(scheduleId: Long, targetDate: String) {
        binding.scheduleList.run {
            val scheduleAdapter = adapter as ScheduleAdapter
            val index = scheduleAdapter.getPositionOf(scheduleId, targetDate)
            if (index == -1) return
            // Posted so the scroll runs after the list's pending layout.
            post(ScrollToPositionRunnable(this, index))
        }
    }

    /**
     * Rotates the weekday names so the legend starts at firstDayOfWeek, e.g. SUNDAY (ordinal 6)
     * gives count 1, so [SUNDAY] plus MONDAY to SATURDAY.
     */
    fun updateWeekdayLabels(firstDayOfWeek: DayOfWeek) {
        val values = DayOfWeek.values()
        val count = values.size - firstDayOfWeek.ordinal
        val lastElements = values.takeLast(count)
        val firstElements = values.dropLast(count)
        val fold = lastElements + firstElements

        val legend = binding.scheduleLegendContainer.root

        val sequence = legend.children
        // Every legend child is cast to TextView, and each child takes the weekday at its index.
        val map = sequence.map { it as TextView }

        map.forEachIndexed { index, affectedCell ->
            val dayOfWeek = fold[index]
            val displayName = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            affectedCell.text = displayName

            context?.let {
                // Sunday labels are red, all others use the default text color.
                if (dayOfWeek == DayOfWeek.SUNDAY) {
                    affectedCell.setTextColor(it.getColor(R.color.red))
                } else {
                    affectedCell.setTextColor(it.getColor(R.color.default_text))
                }
            }
        }
    }

    /**
     * Applies one animation or drag height: the container is clamped between the week-strip height
     * and maxHeight, and the calendar gets at least the height it needs to keep the selected week
     * in view.
     */
    fun setSheetHeight(height: Int) {
        var containerHeight = height
        containerHeight = Math.max(containerHeight, weekCalendarHeight)
        containerHeight = Math.min(containerHeight, maxHeight)

        val calendarContainer = binding.scheduleCalendarContainer
        val calendarView = binding.scheduleCalendar

        // Six-week months may add up to one row to the collapsed height, e.g. collapsed 600, week
        // 120, height 650 with the first week selected gives 600 + min(50, 120) = 650; other rows
        // use the calendar's upward shift instead.
        val selectedWeekHeight =
                if (calendarView.getCurrentWeekCount() == 6) collapsedHeight + Math.min(
                        if (getSelectedWeekIndex() == 1) Math.abs(collapsedHeight - height) else (-calendarView.translationY).toInt(),
                        weekCalendarHeight
                                                                                       )
                else collapsedHeight

        var height1 = Math.max(height, selectedWeekHeight)
        height1 = Math.min(height1, maxHeight)

        calendarContainer.updateLayoutParams { this.height = containerHeight }
        calendarView.updateHeight(height1)

        val sheet = binding.schedulePager
        // At full height the day pager hides and pull-to-refresh works; below it the pager shows
        // and refresh is off so drags do not start it.
        if (height1 == maxHeight) {
            sheet.invisibleIfVisible()
            binding.scheduleRefreshLayout.isEnabled = true
        } else {
            sheet.showIfHidden()
            binding.scheduleRefreshLayout.isEnabled = false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lifecycleScope.launch { calendarHeightCoroutine(this@ScheduleFragment) }
        }
    }

    /**
     * While resumed the screen may rotate; on pause it is locked to portrait again.
     */
    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    /**
     * The mirror of hideSearchBar: shows the search container and hides the add button.
     */
    override fun openSearchBar() {
        super.openSearchBar()
        binding.searchContainer.visibility = View.VISIBLE
        binding.addButton.visibility = View.GONE
    }
}
