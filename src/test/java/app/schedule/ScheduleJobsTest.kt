/*
 * Drives MainActivity's schedule screens under Robolectric against an in-process StandInServer,
 * then checks both the view models and the rows the server stores. Every test starts from setUp,
 * so each helper may assume fragment is a ScheduleFragment whose current month has loaded. Helpers
 * tap a day, open a row's detail, pick from the latest list dialog, fill and save the add screen,
 * spin the date wheels or drag a row. Tests chain these helpers and then poll server.store through
 * AppDriver.waitFor, because the app finishes its UI and network work asynchronously.
 */
package app.schedule

import app.pickers.SpinnerDatePickerDialog
import app.schedule.ui.ScheduleAddFragment
import app.schedule.ui.ScheduleDetailFragment
import app.schedule.ui.ScheduleFragment
import app.schedule.ui.SettingCalendarFragment
import app.schedule.ui.CalendarColorSheet
import app.schedule.ui.CustomRepeatBottomSheet
import app.schedule.ui.ProjectSelectSheet
import app.schedule.ui.SelectAlarmReceiverFragment
import app.schedule.ui.SelectAlarmSheet
import app.schedule.ui.SelectRepeatBottomSheet
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import app.sidemenu2.SideMenuProjectViewHolder
import app.tree.ListItem
import app.util3.toLong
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
import start.shown
import standin.server.Json
import standin.server.StandInServer

/**
 * The schedule jobs from MainActivity's Schedule menu against the stand-in (seed: a weekly Monday
 * meeting in "내 일정", a monthly release on the 15th in the shared "개발팀 일정"). A phone's height:
 * on Robolectric's default 470dp screen the day pages under the collapsed month get no room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h800dp")
class ScheduleJobsTest {

    /**
     * Assigned in every setUp. schedules and position read its store directly, so assertions see
     * what the app actually sent.
     */
    private lateinit var server: StandInServer
    private lateinit var main: MainActivity
    /**
     * Captured after the menu switch. The helpers reach the calendar, pager, search list and add
     * button through its binding.
     */
    private lateinit var fragment: ScheduleFragment
    /**
     * Taken when JUnit creates the instance, which it does once per test method, so each test
     * works on whatever month the clock shows when it runs.
     */
    private val month = YearMonth.now()

    /**
     * The order matters: changeMenu comes before the wait for ScheduleFragment, and that wait
     * comes before the cast, or the cast could hit the previous fragment.
     */
    @Before
    fun setUp() {
        server = AppDriver.startServer()
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.Schedule)
        AppDriver.waitFor("the schedule screen") { main.currentFragment is ScheduleFragment }
        fragment = main.currentFragment as ScheduleFragment
        // A null entry in schedulesByMonth means the month is not loaded yet, so tests may read
        // schedulesByDate straight away once this wait passes.
        AppDriver.waitFor("this month's schedules") { fragment.viewModel.schedulesByMonth[month] != null }
    }

    /**
     * Matches the exact title only, so a renamed schedule drops out. It gives an empty list rather
     * than null when nothing matches, which the isNotEmpty and isEmpty waits rely on.
     */
    private fun schedules(title: String) = server.store.all("schedules").filter { Json.str(it, "title") == title }

    /** All views under [root], [root] first. */
    private fun descendants(root: android.view.View): Sequence<android.view.View> = sequenceOf(root) +
        ((root as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } } ?: emptySequence())

    /** Taps [date]'s cell in the month calendar's page of its month. */
    private fun tapDay(date: LocalDate) {
        // Only CurrentMonth cells count, which skips any cell for the same date drawn as a
        // neighbouring month's overflow. The search is rebuilt on every call, so views that were
        // recycled since the last call are not reused.
        fun cell() = descendants(fragment.binding.scheduleCalendar).filterIsInstance<app.calendar2.DayView>()
            .firstOrNull { it.day?.date == date && it.day?.position == app.calendar3.MonthPosition.CurrentMonth }
        AppDriver.waitFor("the day's cell") { cell() != null }
        // The cell is looked up again instead of kept, since the wait proves only that one existed
        // at that moment.
        cell()!!.performClick()
        // The helper returns only after viewTypeData reports the date, so callers may read that
        // day's page at once.
        AppDriver.waitFor("the selected day") { fragment.viewModel.viewTypeData.value?.date == date }
    }

    /** Taps [date] in the month, then the row titled [title] on that day's page below it. */
    private fun openDetail(title: String, date: LocalDate): ScheduleDetailFragment {
        tapDay(date)
        // The pager's first child is cast to the RecyclerView that holds the day pages; the cast
        // fails if that layout changes.
        val pages = fragment.binding.schedulePager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // The page is found by its stable item id, date.toLong(), whatever its adapter position.
        // The row is a scheduleLayout whose titleText equals the title exactly.
        fun row() = pages.findViewHolderForItemId(date.toLong())?.itemView?.let { page -> descendants(page)
            .firstOrNull { it.id == R.id.scheduleLayout && it.findViewById<android.widget.TextView>(R.id.titleText)?.text?.toString() == title } }
        AppDriver.waitFor("the day's row") { row() != null }
        row()!!.performClick()
        // Being the current fragment is not enough. The detail counts as ready only once its
        // project value is non-null.
        AppDriver.waitFor("the detail") { (main.currentFragment as? ScheduleDetailFragment)?.let { it.viewModel.project.value != null } == true }
        return main.currentFragment as ScheduleDetailFragment
    }

    /** Picks row [index] of the list dialog shown last (the detail's menus, the alarm times). */
    private fun pick(index: Int) {
        // getLatestDialog returns the dialog shown most recently, which may be a platform or an
        // AppCompat AlertDialog. Any other type fails the cast, and a second dialog opened after
        // the intended one would be the one picked.
        val list = when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.listView
            else -> (dialog as androidx.appcompat.app.AlertDialog).listView
        }
        // A null view with the row's index as both position and id runs the list's item click
        // listener, as a tap on that row would.
        list.performItemClick(null, index, index.toLong())
    }

    /** The add screen from the schedule screen's + button, its calendars loaded. */
    private fun openAdd(): ScheduleAddFragment {
        fragment.binding.addButton.performClick()
        return waitForAdd()
    }

    /**
     * Kept apart from openAdd because edit and copy reach the same add screen from the detail
     * menu. Readiness means a non-null selectedProject, the calendar the save will target.
     */
    private fun waitForAdd(): ScheduleAddFragment {
        AppDriver.waitFor("the add screen") { (main.currentFragment as? ScheduleAddFragment)?.viewModel?.selectedProject?.value != null }
        return main.currentFragment as ScheduleAddFragment
    }

    /** Types [title] on the add screen and presses its register button. */
    private fun save(add: ScheduleAddFragment, title: String) {
        add.binding.scheduleAddSubjectEdit.setText(title)
        // Asserted after the title is typed, so a form that rejects the title fails here rather
        // than timing out at the wait below.
        assertTrue(add.binding.viewTopSubNavigationBar.buttonOne.isEnabled)
        add.binding.viewTopSubNavigationBar.buttonOne.performClick()
        // Polls the server for any row with the exact title. A second save under an existing title
        // would pass at once.
        AppDriver.waitFor("the saved schedule") { schedules(title).isNotEmpty() }
    }

    /**
     * Reads the position kept in the project's settings object under the key "101". The result is
     * null if the project, settings or entry is missing, so a comparison with an Int stays false
     * until the move is stored.
     */
    private fun position(id: String) =
        server.store.find("projects", "id", id)?.getAsJsonObject("settings")?.getAsJsonObject("101")?.get("position")?.asInt

    /** Picks [date] on the year/month/day wheels that the month title in the top bar opens. */
    private fun goTo(date: LocalDate) {
        fragment.binding.topNavigationBar.layoutFive.performClick()
        // The dialog's binding is null until its view exists, so the wheels can be set only after
        // this wait.
        AppDriver.waitFor("the wheels") { main.shown<SpinnerDatePickerDialog>()?.binding != null }
        val wheels = main.shown<SpinnerDatePickerDialog>()!!.binding!!
        wheels.yearPicker.value = date.year
        wheels.monthPicker.value = date.monthValue
        wheels.dayPicker.value = date.dayOfMonth
        // goTo does not wait for the result itself. Callers wait on viewTypeData or
        // schedulesByDate for the jump to land.
        wheels.okButton.performClick()
    }

    /** Long-presses [from] in [list] and drags it up over [to], as a finger does. */
    private fun drag(list: androidx.recyclerview.widget.RecyclerView, from: android.view.View, to: android.view.View) {
        // Every event goes through the main looper, which is idled by hand after each one so the
        // list's handlers and the long-press timer run.
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val x = from.left + from.width / 2f
        // The centre of from, in the list's own coordinates, since left and top are relative to
        // the parent that receives the events.
        val y = from.top + from.height / 2f
        // One down time is shared by every event, so they form a single gesture.
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y + dy, 0))
            looper.idleFor(java.time.Duration.ofMillis(100))
        }
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        // A full second held still after DOWN lets the long press fire and pick the row up before
        // any move arrives.
        looper.idleFor(java.time.Duration.ofSeconds(1))
        // The distance overshoots to's top by 5 px so the dragged row clearly crosses it. For
        // example, from.top 300 and to.top 100 give 205, and the moves go up by about 51, 103, 154
        // and 205. If to were below from, the distance would be negative and the moves would go
        // down.
        val distance = (from.top - to.top + 5).toFloat()
        for (step in 1..4) touch(android.view.MotionEvent.ACTION_MOVE, -distance * step / 4)
        // A repeated move at the final point, then UP at the same point, ends the gesture without
        // further motion. The last idle lets the drop and any save it triggers run.
        touch(android.view.MotionEvent.ACTION_MOVE, -distance)
        touch(android.view.MotionEvent.ACTION_UP, -distance)
        looper.idleFor(java.time.Duration.ofSeconds(1))
    }

    // 1. Month calendar: the calendars, personal and shared schedules merged, then a calendar hidden.
    @Test
    fun theMonthShowsPersonalAndSharedSchedulesUntilACalendarIsHidden() {
        // Lists the month's Mondays (ISO day-of-week 1), from the 1st to the last day inclusive.
        // For example, a 30-day month that starts on a Wednesday gives the 6th, 13th, 20th and
        // 27th.
        val mondays = generateSequence(month.atDay(1)) { it.plusDays(1) }.takeWhile { it <= month.atEndOfMonth() }.filter { it.dayOfWeek.value == 1 }.toList()
        // Reads the view model's per-date map, so this checks the expanded occurrences rather than
        // the single server row. orEmpty turns a day with no entry into a failed assertion instead
        // of a crash.
        mondays.forEach { day -> assertTrue(fragment.viewModel.schedulesByDate[day].orEmpty().any { it.title == "주간 회의" }) }
        assertTrue(fragment.viewModel.schedulesByDate[month.atDay(15)].orEmpty().any { it.title == "릴리스 준비" && it.isShared() })
        // a schedule over several days (the 15th to the 17th) is filed under each of them
        assertTrue(fragment.viewModel.schedulesByDate[month.atDay(17)].orEmpty().any { it.title == "릴리스 준비" })
        AppDriver.waitFor("the calendars") { fragment.viewModel.projectListData.value != null }
        // Only TitleHeader items are counted, so calendar rows do not affect the two expected
        // section headers.
        assertEquals(2, fragment.viewModel.projectListData.value!!.count { it.content is ListItem.TitleHeader })

        // the shared calendar's row in the side menu hides it
        main.openDrawer()
        val menu = main.binding.sideMenuRecyclerView
        // A var assigned inside the wait's lambda keeps the matching holder once the wait passes.
        // Only children that are laid out are searched, so the row must be visible in the drawer.
        var row: SideMenuProjectViewHolder? = null
        AppDriver.waitFor("the shared calendar's row") {
            row = (0 until menu.childCount).map { menu.getChildViewHolder(menu.getChildAt(it)) }.filterIsInstance<SideMenuProjectViewHolder>()
                .firstOrNull { (it.node?.content as? ListItem.SelectableItem.ProjectItem)?.id == "2" }
            row != null
        }
        row!!.itemView.performClick()
        // A missing month entry compares as not equal to true, so the wait keeps polling through
        // the reload. It passes only when the reloaded month holds no shared schedule.
        AppDriver.waitFor("the reload") { fragment.viewModel.schedulesByMonth[month]?.none { it.isShared() } == true }
    }

    // 2. Search: titles over a year either side of today.
    @Test
    fun searchFindsTitlesAroundToday() {
        fragment.topNavigationBar.imageButtonFour.performClick()
        fragment.topNavigationBar.searchField.setText("릴리스")
        // the second option searches the titles
        val options = fragment.binding.searchSuggestionList
        // More than one child guarantees that position 1, the title search, is bound before its
        // holder is fetched.
        AppDriver.waitFor("the options") { options.childCount > 1 }
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.waitFor("the results") { fragment.viewModel.scheduleListData.value?.isNotEmpty() == true }
        val found = fragment.viewModel.scheduleListData.value!!
        assertTrue(found.all { it.title == "릴리스 준비" })
        // A monthly series that covers a year either side of today has 24 or 25 fifteenths in that
        // window, depending on today's day, so 24 holds either way.
        assertTrue(found.size >= 24)
    }

    // 3. Go to a date picked in the spinner dialog.
    @Test
    fun goingToADateSelectsIt() {
        // The 10th exists in every month, so withDayOfMonth cannot throw however many days the
        // target month has.
        val date = LocalDate.now().plusMonths(3).withDayOfMonth(10)
        goTo(date)
        AppDriver.waitFor("the date") { fragment.viewModel.viewTypeData.value?.date == date }
        // Checked apart from the date because the calendar's page can move later than the
        // selection.
        AppDriver.waitFor("the month") { fragment.binding.scheduleCalendar.getCurrentMonth() == YearMonth.from(date) }
    }

    // 4. Detail and delete: a repeating schedule asks how far the delete reaches. "This one only"
    // leaves the weekly series without that Monday; "all" removes it; the schedule screen shows again.
    @Test
    fun deletingFromTheDetailAsksHowFarForARepeat() {
        // The first two Mondays on or after the 1st. Both fall within the first 14 days, so both
        // are in the month already loaded.
        val (first, second) = generateSequence(month.atDay(1)) { it.plusDays(1) }.filter { it.dayOfWeek.value == 1 }.take(2).toList()
        // The scope is the row index in the how-far list: 0 for this one only and 2 for all. Row 1
        // is not used here.
        for ((day, scope) in listOf(first to 0, second to 2)) {
            val detail = openDetail("주간 회의", day)
            AppDriver.waitFor("the schedule") { detail.viewModel.schedule.value != null }
            detail.binding!!.navigationBar.imageButtonOne.performClick()
            // The picks must follow the dialogs in order, because pick always reads the latest
            // one: first the menu, then the scope list, then the confirm button.
            pick(1) // delete (after edit)
            pick(scope)
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_ok).performClick()
            AppDriver.waitFor("the delete") { main.currentFragment is ScheduleFragment }
            // After "this one only", the series must remain as a single row whose exdates list
            // exactly the first Monday in ISO form. The second pass then deletes the whole series.
            if (scope == 0) AppDriver.waitFor("that Monday left out") {
                schedules("주간 회의").singleOrNull()?.getAsJsonArray("exdates")?.map { it.asString } == listOf(first.toString())
            }
        }
        AppDriver.waitFor("the series removed") { schedules("주간 회의").isEmpty() }
    }

    // 5. Add: a day tapped, then the screen's + button; the start time from its wheels; the first calendar.
    @Test
    fun addingAScheduleSavesIt() {
        val day = month.atDay(20)
        // The day is tapped first so the add screen starts on it, which the start_date assertion
        // below checks.
        tapDay(day)
        val add = openAdd()
        // the start time row opens its wheels: half past nine
        add.binding.scheduleAddStartTime.performClick()
        add.binding.scheduleAddStartTimePicker.hour = 9
        add.binding.scheduleAddStartTimePicker.minute = 6
        save(add, "치과 예약")
        val saved = schedules("치과 예약").single()
        // No calendar was chosen on the form, so the schedule goes to project 1.
        assertEquals(1L, saved.get("project_id").asLong)
        assertEquals("${day}T09:30:00", Json.str(saved, "start_date"))
    }

    /** Edits the weekly meeting's occurrence on [day] through the detail's menu, as far as the [scope] row reaches. */
    private fun editMeeting(day: LocalDate, scope: Int, newTitle: String, title: String = "주간 회의") {
        // The title parameter lets a later call find the series under a name an earlier edit gave
        // it.
        val detail = openDetail(title, day)
        AppDriver.waitFor("the schedule") { detail.viewModel.schedule.value != null }
        detail.binding!!.navigationBar.imageButtonOne.performClick()
        pick(0) // edit
        pick(scope)
        // The edit form is the add screen reopened, so it is awaited the same way and saved under
        // the new title.
        save(waitForAdd(), newTitle)
        AppDriver.waitFor("the schedule screen") { main.currentFragment is ScheduleFragment }
    }

    // 4. Edit from the detail: a repeating schedule asks how far the change reaches. "This one only"
    // makes that Monday a schedule of its own; "all" renames the series from its own first day;
    // "this and following" ends the series before that Monday and starts a new one there.
    @Test
    fun editingARepeatSendsHowFarTheChangeReaches() {
        // Three Mondays within the first 21 days, all in the loaded month.
        val (first, second, third) = generateSequence(month.atDay(1)) { it.plusDays(1) }.filter { it.dayOfWeek.value == 1 }.take(3).toList()
        editMeeting(first, 0, "주간 회의 (장소 변경)")
        val moved = schedules("주간 회의 (장소 변경)").single()
        assertEquals("${first}T10:00:00", Json.str(moved, "start_date"))
        // A detached occurrence carries no schedule_repeat, and the series it came from gains that
        // Monday as an exdate.
        assertFalse(moved.has("schedule_repeat"))
        assertEquals(listOf(first.toString()), schedules("주간 회의").single().getAsJsonArray("exdates").map { it.asString })

        editMeeting(second, 2, "팀 주간 회의")
        val series = schedules("팀 주간 회의").single()
        // Renaming the whole series from its second Monday keeps the series' own first start, not
        // the edited day. The exdate carries over, and kind stays weekly.
        assertEquals("2024-01-01T10:00:00", Json.str(series, "start_date"))
        assertEquals("W", Json.str(series.getAsJsonObject("schedule_repeat"), "kind"))
        assertEquals(listOf(first.toString()), series.getAsJsonArray("exdates").map { it.asString })

        // The series now has a new name, so that name is passed to find its row on the third
        // Monday. Scope 1 splits the series there.
        editMeeting(third, 1, "팀 주간 회의 (후반)", "팀 주간 회의")
        // The old series must end the day before the third Monday.
        assertEquals(third.minusDays(1).toString(), Json.str(series.getAsJsonObject("schedule_repeat"), "end_date"))
        val following = schedules("팀 주간 회의 (후반)").single()
        assertEquals("${third}T10:00:00", Json.str(following, "start_date"))
        // Sunday-first weekday flags with only Monday set, built the same way as at the end of the
        // custom repeat test.
        assertEquals("NYNNNNN", Json.str(following.getAsJsonObject("schedule_repeat"), "kind_value"))
    }

    // 4. Copy from the detail: a calendar shared read-only offers only the copy, which goes to my own calendar.
    @Test
    fun copyingAReadOnlySharedScheduleCreatesMine() {
        val day = month.plusMonths(3).atDay(20)
        // A calendar owned by another user, in which the signed-in member's sharing entry has
        // write_permission false. The schedule below belongs to it.
        server.store.insert("projects", com.google.gson.JsonParser.parseString("""{"id": 5, "project_name": "영업팀 일정",
            "is_shared": true, "office_user_no": 103, "color_code": 202, "position": 5, "owner_name": "박도현",
            "shared_member_list": [{"id": 3, "office_user_no": 101, "user_name": "김민준", "write_permission": false}]}""").asJsonObject)
        server.store.insert("schedules", com.google.gson.JsonParser.parseString("""{"id": 9, "project_id": 5, "office_user_no": 103,
            "title": "고객사 방문", "content": "견적 설명", "is_all_day": false, "start_date": "${day}T14:00:00",
            "end_date": "${day}T15:30:00", "schedule_alarm_list": []}""").asJsonObject)
        // a month not loaded yet, so its schedules come from the server when the calendar moves there
        goTo(day)
        AppDriver.waitFor("the new schedule's day") { fragment.viewModel.schedulesByDate[day].orEmpty().any { it.title == "고객사 방문" } }
        val detail = openDetail("고객사 방문", day)
        // A calendar without write permission makes the detail not editable, and its menu's first
        // row is the copy.
        assertFalse(detail.viewModel.isEditable())
        detail.binding!!.navigationBar.imageButtonOne.performClick()
        pick(0) // copy
        val add = waitForAdd()
        assertTrue(add.isCopyMode)
        // Saving before the copied dates reach the form would send the schedule without them, so
        // the wait comes first.
        AppDriver.waitFor("the copied dates") { add.binding.scheduleAddStartTime.text.isNotEmpty() }
        add.binding.viewTopSubNavigationBar.buttonOne.performClick()
        AppDriver.waitFor("the copy") { schedules("고객사 방문").size == 2 }
        // The original and the copy share a title, so the copy is told apart by project_id 1, the
        // personal calendar.
        val copy = schedules("고객사 방문").single { it.get("project_id").asLong == 1L }
        assertEquals("${day}T14:00:00", Json.str(copy, "start_date"))
        assertEquals("${day}T15:30:00", Json.str(copy, "end_date"))
        assertEquals("견적 설명", Json.str(copy, "content"))
    }

    // 5. Repeat: the repeat sheet's custom row opens the custom sheet; every second week on the start's
    // weekday and two days later reaches the new schedule.
    @Test
    fun aCustomRepeatReachesTheNewSchedule() {
        val add = openAdd()
        // The start date comes from the view model, so the weekday flags below follow the form's
        // default date.
        val start = add.viewModel.startDateTime.value!!.toLocalDate()
        add.binding.txtRepeat.performClick()
        // the custom row is the last of the seven; the list scrolls to it
        AppDriver.waitFor("the repeat sheet") {
            // A RecyclerView binds only rows on screen, so every poll scrolls to position 6 again
            // until its holder exists.
            main.shown<SelectRepeatBottomSheet>()?.binding?.selectRepeatList?.also { it.scrollToPosition(6) }?.findViewHolderForAdapterPosition(6) != null
        }
        val repeat = main.shown<SelectRepeatBottomSheet>()!!
        repeat.binding!!.selectRepeatList.findViewHolderForAdapterPosition(6)!!.itemView.performClick() // custom
        AppDriver.waitFor("the custom sheet") { main.shown<CustomRepeatBottomSheet>()?.binding != null }
        val custom = main.shown<CustomRepeatBottomSheet>()!!
        val sheet = custom.binding!!
        sheet.weeklyLayout.performClick()
        sheet.selectCustomRepeatWeeksEdit.setText("2")
        // DayOfWeek runs from Monday as 1 to Sunday as 7, so % 7 gives a Sunday-first index with
        // Sunday as 0. For example, a Friday start gives 5, and two days later gives 0.
        val first = start.dayOfWeek.value % 7 // Sunday first
        val second = (first + 2) % 7
        // Only the second weekday is tapped. The assertion at the end expects the start's weekday
        // to be on as well, so the sheet must preselect it.
        custom.getWeekdayViews()[second].performClick()
        sheet.title.secondaryButton.performClick()
        AppDriver.waitFor("the custom rule") { repeat.viewModel.resolveKind() == calendar.model.RepeatRule.CUSTOM && repeat.viewModel.freq == 2 }
        // it ends after 3 times: the count field, once focused, picks its option
        repeat.binding!!.selectRepeatEndAfterRepeatEdit.requestFocus()
        repeat.binding!!.selectRepeatEndAfterRepeatEdit.setText("3")
        AppDriver.waitFor("the count option") { (repeat.viewModel.range.value ?: -1) > 0 }
        repeat.binding!!.titleLayout.secondaryButton.performClick() // apply
        AppDriver.waitFor("the rule on the form") { add.binding.txtRepeat.isSelected }
        save(add, "격주 스터디")
        val rule = schedules("격주 스터디").single().getAsJsonObject("schedule_repeat")
        assertEquals("W", Json.str(rule, "kind"))
        assertEquals(2, rule.get("freq").asInt)
        assertEquals(3, rule.get("range").asInt)
        // Builds the expected flags, Y at the two indexes and N elsewhere. For example, a Friday
        // start gives YNNNNYN.
        assertEquals((0..6).joinToString("") { if (it == first || it == second) "Y" else "N" }, Json.str(rule, "kind_value"))
    }

    // 5. Alarms: in the shared calendar a mail alarm goes to the members picked on the receiver sheet.
    @Test
    fun aSharedScheduleSendsItsMailAlarmToThePickedMembers() {
        val add = openAdd()
        add.binding.selectedProject.performClick()
        AppDriver.waitFor("the calendars") { main.shown<ProjectSelectSheet>()?.binding?.recyclerView?.childCount?.let { it > 0 } == true }
        val picker = main.shown<ProjectSelectSheet>()!!.binding!!
        (0 until picker.recyclerView.childCount).map { picker.recyclerView.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.label_text)?.text?.toString() == "개발팀 일정" }.performClick()
        picker.titleLayout.secondaryButton.performClick()
        // The shared calendar has id 2, the same one hidden in the first test.
        AppDriver.waitFor("the shared calendar") { add.viewModel.selectedProject.value?.id == 2L }

        add.binding.txtNotification.performClick()
        AppDriver.waitFor("the alarm sheet") { main.shown<SelectAlarmSheet>()?.binding != null }
        val alarm = main.shown<SelectAlarmSheet>()!!
        alarm.binding!!.mailToggleButton.performClick()
        // The detail layout appears only once mail is on, and the time row and receiver button
        // inside it are used next.
        AppDriver.waitFor("the mail alarm") { alarm.binding!!.mailDetailLayout.visibility == android.view.View.VISIBLE }
        alarm.binding!!.mailTimeText.performClick()
        pick(0) // at the time of the schedule
        alarm.binding!!.mailReceiverButton.performClick()
        // Exactly two member rows are expected before any taps, since the taps below use child
        // indexes 0 and 1.
        AppDriver.waitFor("the members") { main.shown<SelectAlarmReceiverFragment>()?.binding?.memberList?.childCount == 2 }
        val receivers = main.shown<SelectAlarmReceiverFragment>()!!.binding!!
        // the select-all box ticks every member, a second tap unticks them, the sheet staying open
        receivers.selectAllCheckBox.performClick()
        // Sorted because the order of the selected member numbers is not fixed.
        assertEquals(listOf(102L, 103L), main.shown<SelectAlarmReceiverFragment>()!!.selectedMemberNos.sorted())
        receivers.selectAllCheckBox.performClick()
        assertEquals(0, main.shown<SelectAlarmReceiverFragment>()!!.selectedMemberNos.size)
        receivers.memberList.getChildAt(0).performClick()
        // Ticking each row one at a time must produce the same two receivers that select-all gave.
        receivers.memberList.getChildAt(1).performClick()
        receivers.titleLayout.secondaryButton.performClick()
        // One alarm per picked receiver.
        AppDriver.waitFor("the receivers") { alarm.viewModel.alarms.value?.map { it.officeUserNo }?.sorted() == listOf(102L, 103L) }
        // isShown needs the button and all its ancestors visible, so this checks that the sheet
        // still shows its apply button.
        assertTrue(alarm.binding!!.titleLayout.primaryButton.isShown)
        alarm.binding!!.titleLayout.primaryButton.performClick()
        AppDriver.waitFor("the alarms on the form") { add.viewModel.alarms.value?.size == 2 }

        save(add, "릴리스 회고")
        val sent = schedules("릴리스 회고").single()
        assertEquals(2L, sent.get("project_id").asLong)
        // Sorted by office_user_no so the order of the addresses follows the member numbers.
        val alarms = sent.getAsJsonArray("schedule_alarm_list").map { it.asJsonObject }.sortedBy { it.get("office_user_no").asLong }
        assertEquals(listOf("seoyeon@groupware.example", "dohyun@groupware.example"), alarms.map { Json.str(it, "alarm_email_addr") })
        assertTrue(alarms.all { Json.bool(it, "is_alarm_email") && it.get("alarm_case_email").asInt == 1 })
    }

    // 5. Alarms in my own calendar: no receivers, one alarm for every channel, to my own address.
    @Test
    fun aPersonalScheduleKeepsOneAlarmToMyAddress() {
        val add = openAdd()
        add.binding.txtNotification.performClick()
        // Waiting for sharedMembersData instead of the binding makes the hidden-receiver check run
        // after the members have loaded.
        AppDriver.waitFor("the alarm sheet") { main.shown<SelectAlarmSheet>()?.viewModel?.sharedMembersData?.value != null }
        val alarm = main.shown<SelectAlarmSheet>()!!
        val sheet = alarm.binding!!
        assertFalse(sheet.mailReceiverLayout.isShown)
        sheet.mailToggleButton.performClick()
        AppDriver.waitFor("the mail alarm") { alarm.viewModel.isOn(calendar.model.SendChannel.Mail) }
        sheet.messengerToggleButton.performClick()
        AppDriver.waitFor("the messenger alarm") { alarm.viewModel.isOn(calendar.model.SendChannel.Messenger) }
        sheet.titleLayout.primaryButton.performClick()
        // Mail and messenger are folded into one alarm rather than one per channel.
        AppDriver.waitFor("the alarm on the form") { add.viewModel.alarms.value?.size == 1 }
        save(add, "건강검진")
        // single() fails if the schedule holds anything other than exactly one alarm.
        val sent = schedules("건강검진").single().getAsJsonArray("schedule_alarm_list").single().asJsonObject
        assertEquals(101L, sent.get("office_user_no").asLong)
        assertEquals("minjun@groupware.example", Json.str(sent, "alarm_email_addr"))
        assertTrue(Json.bool(sent, "is_alarm_email") && Json.bool(sent, "is_alarm_messenger"))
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
        // Asserted without a wait, so the preference must already be written when the list click
        // returns.
        assertFalse(kr.co.solvemex.office.OfficeApp.prefs.startWeekWithSunday)
        // a long press picks up "가족 일정" and drags it above "내 일정"
        val rows = settings.binding!!.projectList
        // Only rows that are laid out are searched, so both calendars must be on screen for the
        // drag.
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.projectName)?.text?.toString() == name }
        drag(rows, row("가족 일정"), row("내 일정"))
        // After the drag, project 4 takes position 1 and project 1 moves down to 2.
        AppDriver.waitFor("the move") { position("4") == 1 }
        assertEquals(2, position("1"))
        // the first calendar's row opens the palette, whose fifth colour is picked
        row("내 일정").findViewById<android.view.View>(R.id.projectView).performClick()
        AppDriver.waitFor("the palette") { main.supportFragmentManager.fragments.filterIsInstance<CalendarColorSheet>().firstOrNull()?.view != null }
        val palette = main.supportFragmentManager.fragments.filterIsInstance<CalendarColorSheet>().first().binding!!.recyclerView
        AppDriver.waitFor("the colours") { palette.findViewHolderForAdapterPosition(4) != null }
        // Adapter position 4 is the fifth swatch, and the server must store it as color_code 5.
        palette.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        AppDriver.waitFor("the colour") {
            server.store.find("projects", "id", "1")?.getAsJsonObject("settings")?.getAsJsonObject("101")?.get("color_code")?.asInt == 5
        }
    }
}
