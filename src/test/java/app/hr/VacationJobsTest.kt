package app.hr

import app.adapter.SubmitVacationAdapter
import app.adapter.VacationCalendarAdapter
import app.hr.ui.OrganizationFragment
import app.attendance.MenuTypes
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewVacationRequestBinding
import start.row
import app.hr.ui.VacationDetailFragment
import app.hr.ui.VacationListFragment
import app.hr.ui.VacationRequestFragment
import java.time.LocalDate
import kr.co.solvemex.office.MainActivity
import office.types.MenuItem
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kr.co.solvemex.office.R
import standin.server.Json
import start.AppDriver
import start.shown
import standin.server.StandInServer

/**
 * The vacation request from the HR module against the stand-in server (signed in as minjun,
 * office user 101): a tapped day goes into the request, which is checked and filed with the
 * form's approval line. The request screen opens from the vacation list's add button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VacationJobsTest {

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.HR)
        AppDriver.waitFor("the HR module") { main.shown<OrganizationFragment>() != null }
    }

    /** Taps [day]'s cell of the request screen's calendar. */
    private fun tapDay(request: VacationRequestFragment, day: CalendarEntry.CalendarDay) {
        val calendar = (request.contentHolder as ViewVacationRequestBinding).calendarList
        val shown = { (calendar.adapter as VacationCalendarAdapter).currentList }
        // the list takes each new calendar after a diff off the main thread: until then its rows
        // hold the days as they were (a filed day without its requests) and may stand at other places
        AppDriver.waitFor("the day on screen") { shown().any { it is CalendarEntry.CalendarDay && it.date == day.date && it.hasRequests == day.hasRequests } }
        // a tap before the screen's data is all in is not taken: tap again, as a user would
        for (attempt in 1..5) {
            row(calendar) { shown().indexOfFirst { it is CalendarEntry.CalendarDay && it.date == day.date } }.itemView.performClick()
            if (runCatching { AppDriver.waitFor("the tapped day", 3_000) { request.viewModel.submitVacationsLiveData.value?.any { it.date == day.date } == true } }.isSuccess) return
        }
    }

    /** Files a vacation on the first free weekday ahead; returns that day. */
    private fun fileVacation(): String {
        main.hrMenu(MenuTypes.TYPE_VACATION)
        AppDriver.waitFor("the vacation list") { main.shown<VacationListFragment>()?.view != null }
        main.shown<VacationListFragment>()!!.binding.addButton.performClick()
        AppDriver.waitFor("the request screen") { main.shown<VacationRequestFragment>()?.view != null }
        val request = main.shown<VacationRequestFragment>()!!
        val vm = request.viewModel
        AppDriver.waitFor("the calendar, the form and its approval line") {
            !vm.calendarLiveData.value.isNullOrEmpty() && vm.form.value != null && !vm.mutableGroups.value.isNullOrEmpty()
        }
        val day = vm.calendarLiveData.value!!.filterIsInstance<CalendarEntry.CalendarDay>()
            .first { !it.workDayOffType.isNotWeekDay && !it.hasRequests && it.date > LocalDate.now().toString() }

        tapDay(request, day)
        AppDriver.waitFor("the day in the request") { vm.submitVacationsLiveData.value?.any { it.date == day.date } == true }
        // the day's row names its date, and the summary counts the day asked for
        val content = request.contentHolder as ViewVacationRequestBinding
        val picked = LocalDate.parse(day.date)
        val shownDate = (row(content.submitVacationList) { 0 } as SubmitVacationAdapter.SubmitViewHolder).binding.itemSubmitVacationDate.text.toString()
        org.junit.Assert.assertTrue(shownDate, shownDate.startsWith("휴가일 ${picked.year}.${picked.monthValue}.${picked.dayOfMonth} "))
        org.junit.Assert.assertEquals("신청 : 1일", content.vacationRequestSummary.text.toString().trim())
        // the approval line's row names the form's approver
        org.junit.Assert.assertTrue(shownViews<android.widget.TextView>((request.binding as FragmentWorkRequestWriteBinding).recyclerView).any { it.text.toString() == vm.mutableGroups.value!![0].approvalUsers[0].userName })

        (request.binding as FragmentWorkRequestWriteBinding).header.buttonOne.performClick()
        AppDriver.waitFor("the filed vacation") {
            server.store.where("hr_vacation_requests", "office_user_no", "101").any { r ->
                r.getAsJsonArray("details").any { it.asJsonObject.get("vacation_date").asString == day.date }
            }
        }
        // no reason typed: the request goes out without its placeholder
        org.junit.Assert.assertTrue(server.store.where("hr_vacation_requests", "office_user_no", "101").all { Json.str(it, "comment").isNullOrEmpty() })
        AppDriver.waitFor("the request screen closed") { !request.isAdded }
        return day.date
    }

    // 14. The filed vacation opens from the list with its day and approval line, and is withdrawn.
    @Test
    fun aFiledVacationOpensAndIsWithdrawn() {
        val day = fileVacation()
        // a file on the vacation's document (as the approval service keeps one)
        server.store.find("approval_documents", "id", Json.str(server.store.where("hr_vacation_requests", "office_user_no", "101").single(), "document_no"))!!
            .getAsJsonArray("attachments").add(Json.obj("id", 7, "file_name", "진단서.txt", "file_size", 6, "file_type", "NORMAL", "text", "진단서"))
        AppDriver.waitFor("back on the vacation list") { main.shown<VacationListFragment>()?.view != null }
        val list = main.shown<VacationListFragment>()!!
        val year = "${LocalDate.now().year}-01-01"
        AppDriver.waitFor("the filed vacation in the list") { !list.viewModel.requestedVacationsByDate[year].isNullOrEmpty() }
        tapRow(list.view!!) { it.javaClass.simpleName == "RequestedVacationViewHolder" }

        AppDriver.waitFor("the vacation screen") { main.shown<VacationDetailFragment>()?.view != null }
        val detail = main.shown<VacationDetailFragment>()!!
        AppDriver.waitFor("the vacation's day") { detail.viewModel.vacationDetail.value?.details?.any { it.vacationDate == day } == true }
        AppDriver.waitFor("the approval line") { !detail.viewModel.approvalLineGroups.value.isNullOrEmpty() }
        val no = detail.viewModel.documentId
        // the file's row downloads it, and the message says so
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.DeviceMediaStore::class.java, "media")
        row(detail.binding.itemExpandLayout.getRecyclerView()!!) { if (detail.viewModel.getFileCount() > 0) 0 else -1 }.itemView.performClick()
        AppDriver.waitFor("the message") { main.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text) != null }
        org.junit.Assert.assertEquals(main.getString(R.string.message_please_wait_for_download_attachment), main.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        AppDriver.waitFor("the file in Downloads") {
            main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!.use { it.moveToNext() && it.getString(0) == "진단서.txt" }
        }

        detail.binding.header.buttonOne.performClick()
        AppDriver.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_ok).performClick()
        AppDriver.waitFor("the withdrawn document") { Json.str(server.store.find("approval_documents", "id", no.toString()), "status") == "TEMP" }
    }

    // 13. A filed vacation, once approved, shows so in the list; its day is picked again on the
    // request screen and cancelled.
    @Test
    fun aFiledVacationDayIsCancelled() {
        val date = fileVacation()
        // the approver approves it in the approval service
        val doc = server.store.find("approval_documents", "id", Json.str(server.store.where("hr_vacation_requests", "office_user_no", "101").single(), "document_no"))!!
        doc.getAsJsonArray("lines").flatMap { it.asJsonObject.getAsJsonArray("users") }.forEach { it.asJsonObject.addProperty("status", "APPROVED") }
        doc.addProperty("status", "COMPLETE")
        // the vacation list opened again (from the organization chart)
        main.hrMenu(MenuTypes.TYPE_ORG)
        AppDriver.waitFor("the organization chart") { main.shown<OrganizationFragment>()?.view != null }
        main.hrMenu(MenuTypes.TYPE_VACATION)
        AppDriver.waitFor("the approved vacation in the list") {
            main.shown<VacationListFragment>()?.view?.let { list -> shownViews<android.widget.TextView>(list).any { it.text.toString() == main.getString(R.string.approved) } } == true
        }
        main.shown<VacationListFragment>()!!.binding.addButton.performClick()
        AppDriver.waitFor("the request screen") { main.shown<VacationRequestFragment>()?.view != null }
        val request = main.shown<VacationRequestFragment>()!!
        val vm = request.viewModel
        AppDriver.waitFor("the calendar with the filed day") {
            vm.calendarLiveData.value?.filterIsInstance<CalendarEntry.CalendarDay>()?.any { it.date == date && it.hasRequests } == true &&
                vm.form.value != null && !vm.mutableGroups.value.isNullOrEmpty()
        }
        val day = vm.calendarLiveData.value!!.filterIsInstance<CalendarEntry.CalendarDay>().first { it.date == date }
        tapDay(request, day)
        AppDriver.waitFor("the day to cancel") { vm.submitVacationsLiveData.value?.any { it.date == date } == true && vm.form.value != null }
        (request.binding as FragmentWorkRequestWriteBinding).header.buttonOne.performClick()
        AppDriver.waitFor("the cancelled day") {
            server.store.where("hr_vacation_requests", "office_user_no", "101").any { r ->
                r.getAsJsonArray("details").any { it.asJsonObject.get("vacation_date").asString == date && Json.bool(it.asJsonObject, "canceled") }
            }
        }
    }
}
