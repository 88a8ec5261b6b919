/*
 * Drives the calendar screen: the shown day or view, the project tree for the side list, and
 * schedule searches over a date window. Construction runs resetSearch, so the search window and
 * terms are set before any search. loadProjects groups fetched projects into "my" and "shared"
 * sections for projectListData. searchScheduleList resets the window, stores the terms and sends
 * results through scheduleListData. changeViewState swaps the shown item and remembers the
 * previous one in viewState.
 */
package kr.co.solvemex.office.ui.schedule

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calendar3.CalendarDay
import app.calendar3.CalendarDayItem
import app.calendar3.MonthPosition
import app.repository.ScheduleRepository
import app.schedule.model.RegisterState
import app.schedule.model.WeeklySplitSchedule
import app.schedule.ui.ProjectsLoadedAction
import app.schedule.ui.ScheduleListForwarder
import app.tree.ListItem
import app.tree.TreeNode
import app.util.formatDate
import app.util3.TextUtils2.parseLocalDate
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleViewModel(
    val scheduleRepository: ScheduleRepository,
) : ViewModel() {
    val today: LocalDate = LocalDate.now()
    /**
     * The item shown before the last changeViewState call; null until the first change.
     */
    var viewState: CalendarDayItem? = null
    /**
     * Starts on today as a day of the current month.
     */
    val viewTypeData: MutableLiveData<CalendarDayItem> =
        MutableLiveData(
            CalendarDay(
                today,
                MonthPosition.CurrentMonth
            )
        )
    /** The day the calendar shows, as the add button reads it for the new schedule's date. */
    @JvmField val selectedDay = viewTypeData

    val projectListData: MutableLiveData<List<TreeNode<ListItem>>> = MutableLiveData()
    val schedulesByMonth = HashMap<YearMonth, List<ResponseSchedule>>()
    val schedulesByDate = LinkedHashMap<LocalDate, LinkedHashSet<ResponseSchedule>>()
    val eventsByMonth = LinkedHashMap<YearMonth, List<WeeklySplitSchedule>>()
    val scheduleByDate = LinkedHashMap<LocalDate, ResponseSchedule>()
    val monthData: MutableLiveData<Pair<YearMonth, List<ResponseSchedule>>> = MutableLiveData()
    /**
     * Both bounds come from fixed literals and fall back to today if parsing yields null.
     */
    val minDate: LocalDate =
        "1960-01-01".parseLocalDate("yyyy-MM-dd") ?: LocalDate.now()
    val maxDate: LocalDate =
        "2099-12-31".parseLocalDate("yyyy-MM-dd") ?: LocalDate.now()
    val scheduleListData: MutableLiveData<List<ResponseSchedule>> = MutableLiveData()
    var searchMethod = ""
    var searchKeyword = ""
    /**
     * Set by resetSearchRange, which init calls, so they hold values before any method here reads
     * them.
     */
    lateinit var _searchStartDate: LocalDate
    lateinit var _searchEndDate: LocalDate
    var filterType: RegisterState = RegisterState.Cancelled
    var projects: List<ResponseProject>? = null

    /**
     * The search window runs from one year before today to one year after.
     */
    fun resetSearchRange() {
        _searchStartDate = today.minusYears(1)
        _searchEndDate = today.plusYears(1)
    }

    /**
     * This block sits below the today property, and initializers run in text order, so
     * resetSearchRange sees today already set.
     */
    init {
        resetSearch()
    }

    fun resetSearch(){
        resetSearchRange()
        searchMethod = ""
        searchKeyword = ""
    }

    fun loadProjects(context: Context) {
        scheduleRepository.fetchProjects(ProjectsLoadedAction(this) { projects ->
            val myProjects = projects.filterNot { it.isShared }
            val sharedProjects = projects.filter { it.isShared }
            val list = buildList<TreeNode<ListItem>> {
                if (myProjects.isNotEmpty()) {
                    // Each non-empty group adds a header, expanded unless prefs say otherwise
                    // (default true), with one child per project, then a divider. An empty group
                    // adds nothing, so no projects yields an empty list.
                    OfficeApp.prefs.let {
                        add(
                            TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.my_calendar))).apply {
                                expanded = it.prefs.getBoolean(it.expandMyCalendarKey, true)
                                addChildren(myProjects.map {
                                    TreeNode(
                                        ListItem.SelectableItem.ProjectItem(
                                            context,
                                            it
                                        )
                                    )
                                })
                            }
                        )
                    }
                    add(TreeNode(ListItem.DividerItem))
                }
                if (sharedProjects.isNotEmpty()) {
                    OfficeApp.prefs.let {
                        add(
                            TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.shared_calendar))).apply {
                                expanded = it.prefs.getBoolean(it.expandSharedCalendarKey, true)
                                addChildren(sharedProjects.map {
                                    TreeNode(
                                        ListItem.SelectableItem.ProjectItem(context, it)
                                    )
                                })
                            }
                        )
                    }
                    add(TreeNode(ListItem.DividerItem))
                }
            }
            // setValue must run on the main thread, so this depends on the callback being
            // delivered there.
            projectListData.value = list
        })
    }

    /**
     * The window is reset before each search, so a keyword search always covers the default
     * two-year range.
     */
    fun searchScheduleList(searchMethod: String, searchKeyword: String, function: (() -> Unit)?) {
        resetSearch()
        this.searchMethod = searchMethod
        this.searchKeyword = searchKeyword
        searchSchedules { scheduleList ->
            scheduleListData.postValue(scheduleList)
            function?.invoke()
        }
    }

    /**
     * The default bounds are formatted from the current window at call time, as yyyy-MM-dd.
     */
    fun searchSchedules(
        start: String = _searchStartDate.formatDate(pattern = "yyyy-MM-dd"),
        end: String = _searchEndDate.formatDate(pattern = "yyyy-MM-dd"),
        callback: (List<ResponseSchedule>) -> Unit
    ) {
        // The stored method and keyword are sent with every call, including calls that pass their
        // own dates.
        scheduleRepository.fetchSchedules(
            start, end, searchMethod, searchKeyword,
            ScheduleListForwarder(callback)
        )
    }

    fun changeViewState(item: CalendarDayItem) {
        viewState = viewTypeData.value
        viewTypeData.value = item
    }

    /**
     * Read from prefs on every access, so a settings change applies the next time it is read.
     */
    val firstDayOfWeek: DayOfWeek
        get() {
            return if ( OfficeApp.prefs.startWeekWithSunday ) DayOfWeek.SUNDAY else DayOfWeek.MONDAY
        }

}
