package app.hr

import android.widget.ListView
import android.widget.TextView
import kr.co.solvemex.office.databinding.ViewOverWorkRequestDetailBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WorkPlanAdapter
import app.adapter.ChangeWorkCheckAdapter
import app.hr.ui.ChangeWorkCheckRequestFragment
import app.hr.ui.ChangeWorkCheckRequestDetailFragment
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestDetailBinding
import app.adapter.WorkChangeAdapter
import app.hr.ui.ChangeWorkPlanRequestDetailFragment
import app.hr.ui.WorkPlanRequestFragment
import app.hr.ui.WorkStatusFragment
import app.hr.ui.WorkRequestFilterFragment
import app.attendance.WorkCategory
import kr.co.solvemex.office.databinding.FragmentWorkRequestFilterBinding
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import app.attendance.AttendanceRequestType
import app.hr.ui.OrganizationFragment
import app.hr.ui.OverWorkRequestDetailFragment
import app.hr.ui.OverWorkRequestFragment
import app.hr.ui.BaseWorkRequestWriteFragment
import com.google.gson.JsonObject
import app.hr.ui.HolidayWorkRequestDetailFragment
import app.hr.ui.HolidayWorkRequestFragment
import app.hr.ui.WorkConfirmBottomSheetFragment
import app.adapter.WorkRequestAdapter
import app.attendance.MenuTypes
import app.hr.ui.WorkRequestListFragment
import app.pickers.TimePickerDialogFragment
import app.pickers.DateTimePickerDialog
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding
import office.types.MenuItem
import org.junit.Assert.assertEquals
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
 * Jobs 10 and 11 of the HR issue (signed in as minjun, office user 101): an overtime request is
 * written from "my requests" with the form's approval line and filed; the stand-in files it as an
 * approval document too, and the request opens from the list with its content and approval line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WorkRequestDetailTest {

    /** The stand-in's public holidays (month-day). */
    private val HOLIDAYS = setOf("01-01", "03-01", "05-05", "06-06", "08-15", "10-03", "10-09", "12-25")

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        controller = AppDriver.toMain()
        main = controller.get()
        main.changeMenu(MenuItem.HR)
        AppDriver.waitFor("the HR module") { main.shown<OrganizationFragment>() != null }
    }

    /** Picks [day] on the work status calendar and [type] from the requests the day offers. */
    private fun requestFromCalendar(day: LocalDate, type: AttendanceRequestType) {
        main.hrMenu(MenuTypes.TYPE_WORK_STATUS)
        AppDriver.waitFor("the calendar") { main.shown<WorkStatusFragment>()?.view != null }
        val status = main.shown<WorkStatusFragment>()!!
        AppDriver.waitFor("the month") { status.viewModel.monthlyWorkDataCache.containsKey(YearMonth.from(day)) }
        var cell: app.calendar2.DayView? = null
        AppDriver.waitFor("the day's cell") {
            cell = shownViews<app.calendar2.DayView>(status.view!!).sortedBy { it.day?.position != app.calendar3.MonthPosition.CurrentMonth }
                .firstOrNull { it.day?.date == day }
            cell != null
        }
        cell!!.performClick()
        AppDriver.waitFor("the day's requests") { status.viewModel.dailyWorkStatusLiveData.value?.localDate == day && status.viewModel.myPerm != null }
        status.binding.workStatusWriteBtn.performClick()
        val types = (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).listView
        types.performItemClick(null, (0 until types.adapter.count).first { types.adapter.getItem(it) == main.getString(type.titleResId) }, 0)
    }

    /** Lays [list] out and returns the view holder of row [position]. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder = start.row(list) { position }

    /** Opens my requests and picks [type] from its add button's request types. */
    private fun requestFromList(type: AttendanceRequestType) {
        main.hrMenu(MenuTypes.TYPE_WORK_REQUEST)
        AppDriver.waitFor("the list") { main.shown<WorkRequestListFragment>()?.view != null }
        val list = main.shown<WorkRequestListFragment>()!!
        list.binding.writeButton.performClick()
        AppDriver.waitFor("the request types") { list.childFragmentManager.fragments.filterIsInstance<WorkConfirmBottomSheetFragment>().firstOrNull()?.view != null }
        val types = list.childFragmentManager.fragments.filterIsInstance<WorkConfirmBottomSheetFragment>().first().view as ListView
        types.performItemClick(null, (0 until types.adapter.count).first { types.adapter.getItem(it) == main.getString(type.titleResId) }, 0)
    }

    /**
     * Sends the form [write], waits for minjun's filed [formType] document and the form closed, and
     * opens the request from my requests: the list the form came from (it reloads the month on the
     * form's result), else the menu's, after [filter]. Returns the filed document.
     */
    private fun fileAndOpen(write: BaseWorkRequestWriteFragment<*, *>, formType: String, filter: (WorkRequestListFragment, Long) -> Unit = { _, _ -> }): JsonObject {
        write.binding.header.buttonOne.performClick()
        fun filed() = server.store.where("hr_documents", "office_user_no", "101").firstOrNull { Json.str(it, "form_type") == formType }
        AppDriver.waitFor("the filed request and the form closed") { filed() != null && !write.isAdded }
        val no = filed()!!.get("approval_document_no").asLong
        if (main.shown<WorkRequestListFragment>() == null) main.hrMenu(MenuTypes.TYPE_WORK_REQUEST)
        AppDriver.waitFor("the request in the list") { main.shown<WorkRequestListFragment>()?.viewModel?.workRequestCache?.get(YearMonth.now())?.any { it.approvalDocumentNo == no } == true }
        val list = main.shown<WorkRequestListFragment>()!!
        filter(list, no)
        tapRow(list.view!!) { (it as? WorkRequestAdapter.RequestViewHolder)?.request?.approvalDocumentNo == no }
        return filed()!!
    }

    @Test
    fun anOvertimeRequestIsFiledAndOpensWithItsApprovalLine() {
        requestFromList(AttendanceRequestType.OVER_WORK)
        AppDriver.waitFor("the overtime form") { main.shown<OverWorkRequestFragment>()?.view != null }
        val write = main.shown<OverWorkRequestFragment>()!!
        AppDriver.waitFor("the form and its approval line") { write.viewModel.form.value != null && !write.viewModel.mutableGroups.value.isNullOrEmpty() }
        val content = write.contentHolder as ViewWorkRequestBinding
        AppDriver.waitFor("the day's overtime") { content.workStartTime.text.isNotEmpty() && content.workEndTime.text.isNotEmpty() }
        // The end is picked on the time picker: 21 o'clock.
        content.workEndTime.performClick()
        AppDriver.waitFor("the time picker") { main.shown<TimePickerDialogFragment>()?.binding != null }
        val picker = main.shown<TimePickerDialogFragment>()!!.binding!!
        picker.hourPicker.value = picker.hourPicker.displayedValues.indexOf("21")
        picker.okButton.performClick()
        AppDriver.waitFor("the picked end") { content.workEndTime.text.toString() == "21:00" }
        content.inputText.setText("마감")
        val approvers = write.viewModel.mutableGroups.value!!.sumOf { it.approvalUsers.size }
        val names = write.viewModel.mutableGroups.value!!.flatMap { g -> g.approvalUsers.map { it.userName } }
        val start = content.workStartTime.text.toString()
        assertEquals("21:00", Json.str(fileAndOpen(write, "hr_overwork").getAsJsonObject("body"), "end_at"))
        AppDriver.waitFor("the request's approval line") {
            main.shown<OverWorkRequestDetailFragment>()?.createViewModel()?.approvalLineGroups?.value?.isNotEmpty() == true
        }
        val detail = main.shown<OverWorkRequestDetailFragment>()!!
        AppDriver.waitFor("the request's content") { detail.binding.targetUserName.text.isNotEmpty() }
        assertEquals(LocalDate.now().toString(), detail.binding.workDate.text.toString())
        assertEquals(approvers, detail.createViewModel().approvalCount.value)
        // the time range asked for, and the approvers by name
        val range = detail.contentBinding as ViewOverWorkRequestDetailBinding
        assertEquals(listOf(start, "21:00"), listOf(range.workTimeText.text.toString(), range.title.text.toString()))
        assertEquals(names, shownViews<TextView>(detail.binding.approvalLineRecycler).filter { it.width > 0 && it.text.toString() in names }.map { it.text.toString() })
        // The request's menu, open while the phone turns, closes: rebuilt, it has no rows to pick.
        AppDriver.waitFor("the menu button") { detail.binding.topSection.buttonOne.visibility == android.view.View.VISIBLE }
        detail.binding.topSection.buttonOne.performClick()
        AppDriver.waitFor("the menu") { detail.childFragmentManager.fragments.any { it is app.hr.ui.FileMenuDialog } }
        val turned = controller.configurationChange(android.content.res.Configuration(main.resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE }).get()
        AppDriver.waitFor("the request again, without its menu") {
            turned.shown<OverWorkRequestDetailFragment>()?.view != null && turned.shown<OverWorkRequestDetailFragment>()!!.childFragmentManager.fragments.none { it is app.hr.ui.FileMenuDialog }
        }
    }

    // 10 and 11. Holiday work under a day rule: the day and the rule are picked on the form (the
    // rule's times fill the hidden time fields), filed, and the request opens from my requests.
    @Test
    fun aHolidayWorkRequestIsFiledUnderADayRule() {
        requestFromList(AttendanceRequestType.HOLIDAY_WORK)

        AppDriver.waitFor("the holiday work form") { main.shown<HolidayWorkRequestFragment>()?.view != null }
        val write = main.shown<HolidayWorkRequestFragment>()!!
        val vm = write.viewModel
        AppDriver.waitFor("the form, its approval line and the rules") {
            vm.form.value != null && !vm.mutableGroups.value.isNullOrEmpty() && vm.ruleOptions.any { it.id == "2" }
        }
        // Opened from the list the form has no day yet: today is picked on the date picker.
        write.subBinding.noteText.performClick()
        AppDriver.waitFor("the date picker") { main.shown<DateTimePickerDialog>()?.binding != null }
        main.shown<DateTimePickerDialog>()!!.binding!!.okButton.performClick()
        AppDriver.waitFor("the day") { vm.date.value != null }
        write.subBinding.ruleView.performClick()
        val rules = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        rules.performItemClick(null, vm.ruleOptions.indexOfFirst { it.id == "2" }, 0)
        AppDriver.waitFor("the rule's times") { vm.selectedRuleData.value?.id == "2" && write.subBinding.workEndTime.text.toString() == "19:00" }
        write.subBinding.inputText.setText("행사 준비")
        assertEquals("2", Json.str(fileAndOpen(write, "hr_work_holiday").getAsJsonObject("body"), "rule_id"))
        AppDriver.waitFor("the request's rule and approval line") {
            val detail = main.shown<HolidayWorkRequestDetailFragment>()
            detail?.view != null && detail.createViewModel().approvalLineGroups.value?.isNotEmpty() == true &&
                (detail.contentBinding as? kr.co.solvemex.office.databinding.ViewHolidayWorkRequestDetailBinding)?.holidayWorkRequestDetailWorkRuleName?.text?.toString() == "시차 근무"
        }
        // the rule's break is its own rest time, not its work hours
        val rule = (main.shown<HolidayWorkRequestDetailFragment>()!!.contentBinding as kr.co.solvemex.office.databinding.ViewHolidayWorkRequestDetailBinding)
            .holidayWorkRequestDetailWorkRule.text.toString()
        assertTrue(rule, rule.contains("13:00 ~ 14:00"))
    }

    // 8 to 11. A coming workday of the work status calendar offers a plan change; the day moves to
    // the other rule, the change is filed and opens from my requests, filtered to plan changes.
    @Test
    fun aDaysWorkPlanChangeIsFiledFromTheCalendar() {
        var day = LocalDate.now().plusDays(1)
        while (day.dayOfWeek.value >= 6 || HOLIDAYS.contains(day.toString().substring(5))) day = day.plusDays(1)
        requestFromCalendar(day, AttendanceRequestType.CHANGE_WORK_PLAN)

        AppDriver.waitFor("the plan change form") { main.shown<WorkPlanRequestFragment>()?.view != null }
        val write = main.shown<WorkPlanRequestFragment>()!!
        val vm = write.viewModel
        AppDriver.waitFor("the form, its approval line and the day's plan") {
            vm.form.value != null && !vm.mutableGroups.value.isNullOrEmpty() && vm.workRulesData.isNotEmpty() &&
                vm.planListData.value?.singleOrNull()?.prevRule?.ruleId == "1"
        }
        (row(write.contentBinding!!.recyclerView, 0) as WorkPlanAdapter.WorkPlanViewHolder).binding.ruleView.performClick()
        val rules = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        rules.performItemClick(null, vm.workRulesData.indexOfFirst { it.id == "2" }, 0)
        AppDriver.waitFor("the new rule's hours") { vm.planListData.value?.single()?.ruleId == "2" && vm.plan.value != null }
        fileAndOpen(write, "hr_plan_personal") { list, no ->
            // 9. Filtered to plan changes (all types are checked at first), the list still holds it.
            list.binding.buttonFilter.performClick()
            AppDriver.waitFor("the filter") { main.shown<WorkRequestFilterFragment>()?.view != null }
            with(main.shown<WorkRequestFilterFragment>()!!.binding as FragmentWorkRequestFilterBinding) {
                listOf(documentTypeBox1, documentTypeBox3, documentTypeBox4, documentTypeBox5, documentTypeBox6).forEach { it.performClick() }
                viewTopSubNavigationBar.buttonOne.performClick()
            }
            AppDriver.waitFor("the plan changes") {
                list.viewModel.documentTypesForFilter == setOf(WorkCategory.PLAN) && list.viewModel.workRequestCache[YearMonth.now()]?.any { it.approvalDocumentNo == no } == true
            }
        }
        AppDriver.waitFor("the change's day and approval line") {
            val detail = main.shown<ChangeWorkPlanRequestDetailFragment>()
            detail?.view != null && detail.createViewModel().approvalLineGroups.value?.isNotEmpty() == true
        }
    }

    // 10 and 11. Today's attendance is corrected: the start recorded at 9:20 is moved to 8:20 and a
    // record is added at 9 o'clock, each with its reason; filed, it opens from my requests.
    @Test
    fun anAttendanceCorrectionIsFiled() {
        val today = LocalDate.now().toString()
        val start = Json.str(server.store.insert("hr_time_records", Json.obj("office_user_no", "101", "date", today, "time", "$today 09:20:00",
            "title", "출근", "type", "start", "outside", "N")), "id")
        requestFromCalendar(LocalDate.now(), AttendanceRequestType.CHANGE_WORK_CHECK)
        AppDriver.waitFor("the correction form") { main.shown<ChangeWorkCheckRequestFragment>()?.view != null }
        val write = main.shown<ChangeWorkCheckRequestFragment>()!!
        val vm = write.viewModel
        AppDriver.waitFor("the form, its approval line, the day's start, record types and reasons") {
            vm.form.value != null && !vm.mutableGroups.value.isNullOrEmpty() && vm.filteredItems.value?.singleOrNull()?.id == start &&
                !vm.recordTypesData.value.isNullOrEmpty() && !vm.modifyReasonsData.value.isNullOrEmpty()
        }
        val content = write.contentHolder as ViewChangeWorkCheckRequestBinding
        content.request.performClick()
        AppDriver.waitFor("the added row") { vm.filteredItems.value?.size == 2 }
        fun at(id: String?) = (row(content.recyclerView, vm.filteredItems.value!!.indexOfFirst { it.id == id }) as ChangeWorkCheckAdapter.ChangeWorkCheckViewHolder).binding
        val added = vm.filteredItems.value!!.single { it.id != start }.id
        fun choose(index: Int) = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, index, 0)
        for ((id, hour) in listOf(start to "08", added to "09")) {
            at(id).modifyTimeView.performClick()
            AppDriver.waitFor("the time picker") { main.shown<TimePickerDialogFragment>()?.binding != null }
            val picker = main.shown<TimePickerDialogFragment>()!!.binding!!
            picker.hourPicker.value = picker.hourPicker.displayedValues.indexOf(hour)
            picker.okButton.performClick()
            AppDriver.waitFor("the time") { vm.filteredItems.value!!.single { it.id == id }.modifyTime != null && main.shown<TimePickerDialogFragment>() == null }
            at(id).timeSetView.performClick()
            choose(0)
            AppDriver.waitFor("the reason") { vm.filteredItems.value!!.single { it.id == id }.reasonId != null }
        }
        // Sent while the added record has no type yet, the form names the type as missing.
        write.binding.header.buttonOne.performClick()
        AppDriver.waitFor("the message") { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("기록 유형을 선택하세요.", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        Thread.sleep(500) // the send button takes one tap in 500 ms
        at(added).dateButton.performClick()
        choose(0)
        AppDriver.waitFor("the record type") { vm.filteredItems.value!!.single { it.id == added }.workStatusId != null }
        assertEquals("", Json.str(fileAndOpen(write, "hr_work_modify").getAsJsonObject("body"), "comment"))
        AppDriver.waitFor("the correction's rows and approval line") {
            val detail = main.shown<ChangeWorkCheckRequestDetailFragment>()
            detail?.view != null && (detail.contentBinding as ViewChangeWorkCheckRequestDetailBinding).recyclerView.adapter?.itemCount == 2 &&
                detail.createViewModel().approvalLineGroups.value?.isNotEmpty() == true
        }
        // Each row shows its record's name (the changed start's own, the added record's type), the
        // start's time before, and the reason picked for it.
        val rows = (main.shown<ChangeWorkCheckRequestDetailFragment>()!!.contentBinding as ViewChangeWorkCheckRequestDetailBinding).recyclerView
        val shown = (0..1).map { (row(rows, it) as WorkChangeAdapter.WorkChangeViewHolder).binding }
            .map { listOf(it.tvWorkName.text.toString(), it.tvBeforeTime.text.toString(), it.tvReason.text.toString()) }
        val reason = "(사유 : ${vm.modifyReasonsData.value!![0].comment})"
        assertEquals(setOf(listOf("출근", "09:20:00", reason), listOf(vm.recordTypesData.value!![0].name, "-", reason)), shown.toSet())
    }
}
