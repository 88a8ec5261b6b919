package app.hr

import android.widget.ListView
import app.attendance.AttendanceRequestType
import app.hr.ui.OrganizationFragment
import app.hr.ui.OverWorkRequestDetailFragment
import app.hr.ui.OverWorkRequestFragment
import app.hr.ui.WorkConfirmBottomSheetFragment
import app.hr.ui.WorkRequestClickListener
import app.hr.ui.WorkRequestListFragment
import app.pickers.TimePickerDialogFragment
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding
import office.types.MenuItem
import org.junit.Assert.assertEquals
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

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.HR)
        AppDriver.waitFor("the HR module") { main.shown<OrganizationFragment>() != null }
    }

    @Test
    fun anOvertimeRequestIsFiledAndOpensWithItsApprovalLine() {
        main.replaceFragment(WorkRequestListFragment())
        AppDriver.waitFor("the list") { main.shown<WorkRequestListFragment>()?.view != null }
        val list = main.shown<WorkRequestListFragment>()!!
        list.binding.buttonAdd.performClick()
        AppDriver.waitFor("the request types") { list.childFragmentManager.fragments.filterIsInstance<WorkConfirmBottomSheetFragment>().firstOrNull()?.view != null }
        val types = list.childFragmentManager.fragments.filterIsInstance<WorkConfirmBottomSheetFragment>().first().view as ListView
        val overtime = (0 until types.adapter.count).first { types.adapter.getItem(it) == main.getString(AttendanceRequestType.OVER_WORK.titleResId) }
        types.performItemClick(null, overtime, 0)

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
        write.binding.viewTopSubNavigationBar.subNavigationRightBtn1.performClick()
        AppDriver.waitFor("the filed request") { server.store.where("hr_documents", "office_user_no", "101").any { Json.str(it, "form_type") == "hr_overwork" } }
        val filed = server.store.where("hr_documents", "office_user_no", "101").first { Json.str(it, "form_type") == "hr_overwork" }
        assertEquals("21:00", Json.str(filed.getAsJsonObject("body"), "end_at"))
        val no = filed.get("approval_document_no").asLong
        val approvers = write.viewModel.mutableGroups.value!!.sumOf { it.approvalUsers.size }

        // The list reloads the month on the form's result.
        AppDriver.waitFor("the request in the list") { list.viewModel.workRequestCache[YearMonth.now()]?.any { it.approvalDocumentNo == no } == true }
        WorkRequestClickListener(list).onRequestClick(list.viewModel.workRequestCache[YearMonth.now()]!!.first { it.approvalDocumentNo == no })

        AppDriver.waitFor("the request's approval line") {
            main.shown<OverWorkRequestDetailFragment>()?.createViewModel()?.approvalLineGroups?.value?.isNotEmpty() == true
        }
        val detail = main.shown<OverWorkRequestDetailFragment>()!!
        AppDriver.waitFor("the request's content") { detail.binding.targetUserName.text.isNotEmpty() }
        assertEquals(LocalDate.now().toString(), detail.binding.workDate.text.toString())
        assertEquals(approvers, detail.createViewModel().approvalCount.value)
    }
}
