package app.schedule

import androidx.core.os.bundleOf
import app.pickers.SpinnerDatePickerDialog
import app.schedule.ui.ScheduleAddFragment
import app.schedule.ui.ScheduleDetailFragment
import app.schedule.ui.ScheduleFragment
import app.schedule.ui.SettingCalendarFragment
import app.schedule.ui.CalendarColorSheet
import calendar.model.RecurrenceScope
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import app.sidemenu2.SideMenuProjectViewHolder
import app.tree.ListItem
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import standin.server.Json
import standin.server.StandInServer

/**
 * The schedule jobs from MainActivity's Schedule menu against the stand-in (seed: a weekly Monday
 * meeting in "내 일정", a monthly release on the 15th in the shared "개발팀 일정").
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScheduleJobsTest {

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity
    private lateinit var fragment: ScheduleFragment
    private val month = YearMonth.now()

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        // the module used last opens first (the mail module, the default first one, is not under test)
        main = AppDriver.toModule(MenuItem.Schedule).get()
        AppDriver.waitFor("the schedule screen") { main.currentFragment is ScheduleFragment }
        fragment = main.currentFragment as ScheduleFragment
        AppDriver.waitFor("this month's schedules") { fragment.viewModel.schedulesByMonth[month] != null }
    }

    private fun schedules(title: String) = server.store.all("schedules").filter { Json.str(it, "title") == title }

    private fun openDetail(projectId: Long, scheduleId: Long, date: LocalDate): ScheduleDetailFragment {
        ScheduleFragment.openScheduleEditor(fragment, projectId, scheduleId, date.toString())
        AppDriver.waitFor("the detail") { (main.currentFragment as? ScheduleDetailFragment)?.let { it.viewModel.project.value != null } == true }
        return main.currentFragment as ScheduleDetailFragment
    }

    private fun position(id: String) =
        server.store.find("projects", "id", id)?.getAsJsonObject("settings")?.getAsJsonObject("101")?.get("position")?.asInt

    /** Long-presses [from] in [list] and drags it up over [to], as a finger does. */
    private fun drag(list: androidx.recyclerview.widget.RecyclerView, from: android.view.View, to: android.view.View) {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val x = from.left + from.width / 2f
        val y = from.top + from.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y + dy, 0))
            looper.idleFor(java.time.Duration.ofMillis(100))
        }
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        looper.idleFor(java.time.Duration.ofSeconds(1))
        val distance = (from.top - to.top + 5).toFloat()
        for (step in 1..4) touch(android.view.MotionEvent.ACTION_MOVE, -distance * step / 4)
        touch(android.view.MotionEvent.ACTION_MOVE, -distance)
        touch(android.view.MotionEvent.ACTION_UP, -distance)
        looper.idleFor(java.time.Duration.ofSeconds(1))
    }

    // 1. Month calendar: the calendars, personal and shared schedules merged, then a calendar hidden.
    @Test
    fun theMonthShowsPersonalAndSharedSchedulesUntilACalendarIsHidden() {
        val mondays = generateSequence(month.atDay(1)) { it.plusDays(1) }.takeWhile { it <= month.atEndOfMonth() }.filter { it.dayOfWeek.value == 1 }.toList()
        mondays.forEach { day -> assertTrue(fragment.viewModel.schedulesByDate[day].orEmpty().any { it.title == "주간 회의" }) }
        assertTrue(fragment.viewModel.schedulesByDate[month.atDay(15)].orEmpty().any { it.title == "릴리스 준비" && it.isShared() })
        AppDriver.waitFor("the calendars") { fragment.viewModel.projectListData.value != null }
        assertEquals(2, fragment.viewModel.projectListData.value!!.count { it.content is ListItem.TitleHeader })

        // the shared calendar's row in the side menu hides it
        main.openDrawer()
        val menu = main.binding.sideMenuRecyclerView
        var row: SideMenuProjectViewHolder? = null
        AppDriver.waitFor("the shared calendar's row") {
            row = (0 until menu.childCount).map { menu.getChildViewHolder(menu.getChildAt(it)) }.filterIsInstance<SideMenuProjectViewHolder>()
                .firstOrNull { (it.node?.content as? ListItem.SelectableItem.ProjectItem)?.id == "2" }
            row != null
        }
        row!!.itemView.performClick()
        AppDriver.waitFor("the reload") { fragment.viewModel.schedulesByMonth[month]?.none { it.isShared() } == true }
    }

    // 2. Search: titles over a year either side of today.
    @Test
    fun searchFindsTitlesAroundToday() {
        fragment.navigationBar.imageButtonFour.performClick()
        fragment.navigationBar.topNaviSearchEdit.setText("릴리스")
        // the second option searches the titles
        val options = fragment.binding.searchSuggestionList
        AppDriver.waitFor("the options") { options.childCount > 1 }
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.waitFor("the results") { fragment.viewModel.scheduleListData.value?.isNotEmpty() == true }
        val found = fragment.viewModel.scheduleListData.value!!
        assertTrue(found.all { it.title == "릴리스 준비" })
        assertTrue(found.size >= 24)
    }

    // 3. Go to a date picked in the spinner dialog.
    @Test
    fun goingToADateSelectsIt() {
        val date = LocalDate.now().plusMonths(3).withDayOfMonth(10)
        fragment.parentFragmentManager.setFragmentResult(SpinnerDatePickerDialog::class.java.simpleName, bundleOf("date" to date))
        AppDriver.waitFor("the date") { fragment.viewModel.viewTypeData.value?.date == date }
        AppDriver.waitFor("the month") { fragment.binding.scheduleCalendar.getCurrentMonth() == YearMonth.from(date) }
    }

    // 4. Detail and delete: one occurrence of the weekly meeting goes, the others stay.
    @Test
    fun deletingOneOccurrenceKeepsTheSeries() {
        val monday = generateSequence(month.atDay(1)) { it.plusDays(1) }.first { it.dayOfWeek.value == 1 }
        val detail = openDetail(1, 1, monday)
        assertTrue(detail.viewModel.isEditable())
        var done = false
        detail.viewModel.deleteSchedule(RecurrenceScope.ONE) { done = true }
        AppDriver.waitFor("the delete") { done }
        assertEquals(listOf(monday.toString()), schedules("주간 회의").single().getAsJsonArray("exdates").map { it.asString })
    }

    // 5. Add: from the screen's + button, a new schedule in the first calendar.
    @Test
    fun addingAScheduleSavesIt() {
        fragment.binding.addButton.performClick()
        AppDriver.waitFor("the add screen") { main.currentFragment is ScheduleAddFragment }
        val add = main.currentFragment as ScheduleAddFragment
        AppDriver.waitFor("the editor") { add.viewModel.selectedProject.value != null }
        add.binding.scheduleAddSubjectEdit.setText("치과 예약")
        add.saveSchedule()
        AppDriver.waitFor("the new schedule") { schedules("치과 예약").isNotEmpty() }
        assertEquals(1L, schedules("치과 예약").single().get("project_id").asLong)
    }

    // 6. Settings: first day of week, order and colour.
    @Test
    fun settingsChangeTheWeekStartOrderAndColour() {
        main.binding.topBar.navigationButton.performClick()
        AppDriver.waitFor("the settings") { main.currentFragment is SettingCalendarFragment }
        val settings = main.currentFragment as SettingCalendarFragment
        AppDriver.waitFor("the calendars") { settings.viewModel.projects.value?.isNotEmpty() == true }
        // the week-start row offers Sunday and Monday; Monday is picked
        settings.binding!!.startDayText.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        assertFalse(kr.co.solvemex.office.OfficeApp.prefs.isStartSunday)
        // a long press picks up "가족 일정" and drags it above "내 일정"
        val rows = settings.binding!!.projectList
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.projectName)?.text?.toString() == name }
        drag(rows, row("가족 일정"), row("내 일정"))
        AppDriver.waitFor("the move") { position("4") == 1 }
        assertEquals(2, position("1"))
        // the first calendar's row opens the palette, whose fifth colour is picked
        row("내 일정").findViewById<android.view.View>(R.id.projectView).performClick()
        AppDriver.waitFor("the palette") { main.supportFragmentManager.fragments.filterIsInstance<CalendarColorSheet>().firstOrNull()?.view != null }
        val palette = main.supportFragmentManager.fragments.filterIsInstance<CalendarColorSheet>().first().binding!!.recyclerView
        AppDriver.waitFor("the colours") { palette.findViewHolderForAdapterPosition(4) != null }
        palette.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        AppDriver.waitFor("the colour") {
            server.store.find("projects", "id", "1")?.getAsJsonObject("settings")?.getAsJsonObject("101")?.get("color_code")?.asInt == 5
        }
    }
}
