package app.hr

import androidx.fragment.app.Fragment
import app.hr.ui.OrganizationFragment
import app.hr.ui.OverWorkRequestDetailFragment
import app.hr.ui.WorkRequestClickListener
import app.hr.ui.WorkRequestListFragment
import com.google.gson.JsonArray
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.MainActivity
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import standin.server.Json
import standin.server.StandInServer

/**
 * Job 11 of the HR issue: a request of "my requests" opens on its detail screen with its content
 * and its approval line (signed in as minjun, office user 101). The approval document the request
 * was filed as is put in the stand-in's approval store under the request's number.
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
        AppDriver.waitFor("the HR module") { shown<OrganizationFragment>() != null }
    }

    private inline fun <reified F : Fragment> shown(): F? =
        main.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    @Test
    fun anOvertimeRequestOpensWithItsApprovalLine() {
        val today = LocalDate.now().toString()
        server.store.insert("approval_documents", Json.obj("id", 91, "document_code", "HR-91", "form_no", 11, "title", "연장 근무",
            "register_no", 101, "regist_date", "$today 09:00:00", "status", "PROGRESS", "node_id", 11, "content", "",
            "favorites", JsonArray(), "viewable_departments", JsonArray(), "attachments", JsonArray(), "comments", JsonArray(),
            "histories", JsonArray(), "related", JsonArray(),
            "lines", Json.array(listOf(Json.obj("group_no", 1, "approval_type", "APPROVAL",
                "users", Json.array(listOf(Json.obj("id", 9101, "office_user_no", 1, "status", "WAITING"))))))))
        server.store.insert("hr_documents", Json.obj("approval_document_no", 91, "create_at", "$today 09:00:00",
            "title", "연장 근무", "office_user_no", 101, "user_name", "김민준", "status", 7, "complete_at", null, "form_type", "hr_overwork",
            "link", "", "has_template_content", true, "body", Json.obj("work_date", today, "comment", "마감",
                "start_at", "$today 18:00:00", "end_at", "$today 20:00:00")))

        main.replaceFragment(WorkRequestListFragment())
        AppDriver.waitFor("the list") { shown<WorkRequestListFragment>()?.view != null }
        val list = shown<WorkRequestListFragment>()!!
        AppDriver.waitFor("this month's requests") { list.viewModel.workRequestCache[YearMonth.now()]?.any { it.approvalDocumentNo == 91L } == true }
        WorkRequestClickListener(list).onRequestClick(list.viewModel.workRequestCache[YearMonth.now()]!!.first { it.approvalDocumentNo == 91L })

        AppDriver.waitFor("the request's approval line") {
            shown<OverWorkRequestDetailFragment>()?.createViewModel()?.approvalLineGroups?.value?.isNotEmpty() == true
        }
        val detail = shown<OverWorkRequestDetailFragment>()!!
        AppDriver.waitFor("the request's content") { detail.binding.targetUserName.text.isNotEmpty() }
        assertEquals(today, detail.binding.workDate.text.toString())
        assertEquals(1, detail.createViewModel().approvalCount.value)
    }
}
