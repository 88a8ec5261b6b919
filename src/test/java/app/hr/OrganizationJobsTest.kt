/*
 * Robolectric tests of the organization chart that the main screen shows when it switches to the
 * HR menu. setUp starts the server through AppDriver, opens the main activity and waits for
 * OrganizationFragment's view. Each test then reads the tree from the fragment's model and drives
 * its search field and rows. names flattens the tree so a whole chart can be compared with a
 * single assertion.
 */
package app.hr

import android.widget.TextView
import app.hr.ui.OrganizationFragment
import app.tree.TreeItem
import app.tree.TreeNode
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import start.shown
import ui.setting.UserInfoFragment

/**
 * The organization chart, the first screen of the main screen's HR menu,
 * against the stand-in server (departments and users: office.json; positions: hr.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrganizationJobsTest {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The server is started before the activity, so the first loads of the chart reach it.
        AppDriver.startServer()
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.HR)
        // The fragment is added after changeMenu returns, so its view is awaited before any test
        // reads it.
        AppDriver.waitFor("the org chart") { main.shown<OrganizationFragment>()?.view != null }
    }

    /**
     * Builds a pre-order list: each node comes before its children, so a department precedes its
     * members. An employee item gives "name/subName", and a null subName adds no slash, because
     * orEmpty turns the missing suffix into nothing.
     */
    private fun names(nodes: List<TreeNode<TreeItem>>): List<String> =
        nodes.flatMap { listOf(it.content.name + (it.content as? TreeItem.EmployeeTreeItem)?.subName?.let { s -> "/$s" }.orEmpty()) + names(it.children) }

    // Organizations with their members and positions; the search opens the branch of a name, and
    // the member's row opens the member's detail.
    @Test
    fun theChartIsSearchedAndAMemberOpens() {
        val org = main.shown<OrganizationFragment>()!!
        // The tree arrives from the server after the fragment shows. A null or empty list means it
        // has not loaded yet.
        AppDriver.waitFor("the tree") { !org.organizationModel().employersLiveData.value.isNullOrEmpty() }
        // The expected list follows the pre-order of names: the root, then each department
        // followed by its members, with each member's position after the slash.
        assertEquals(listOf("Example Works", "경영지원", "최지우/대표", "개발팀", "김민준/팀장", "이서연/사원", "영업팀", "박도현/과장"),
            names(org.organizationModel().employersLiveData.value!!))

        org.topNavigationBar.imageButtonFour.performClick()
        org.topNavigationBar.searchField.setText("서연")
        // The filtered tree is expected to keep the root and two departments besides the one
        // matching member, four entries in all. The count is polled because the search result
        // replaces the LiveData value later.
        AppDriver.waitFor("the search") { names(org.organizationModel().employersLiveData.value!!).size == 4 }
        assertEquals(listOf("Example Works", "경영지원", "개발팀", "이서연/사원"), names(org.organizationModel().employersLiveData.value!!))

        val list = org.binding.recyclerView
        // Four rows must be on screen, one per remaining node, before any row is picked by the
        // text of its item_child_name view.
        AppDriver.waitFor("the found row") { list.childCount == 4 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_child_name)?.text?.toString() == "이서연" }.performClick()
        // The member's user info loads after the detail screen opens, so a non-null value is
        // awaited before its email and position are read.
        AppDriver.waitFor("the member's detail") { main.shown<UserInfoFragment>()?.viewModel?.userInfo?.value != null }
        val info = main.shown<UserInfoFragment>()!!.viewModel.userInfo.value!!
        assertEquals("seoyeon@groupware.example", info.email)
        assertEquals("사원", info.position)
    }

    // A member's detail names the member's own department, not the chart's root.
    @Test
    fun aMembersDetailShowsTheirOwnDepartment() {
        val org = main.shown<OrganizationFragment>()!!
        // The same search steps as the first test are repeated, but here only the row count is
        // awaited after typing.
        AppDriver.waitFor("the tree") { !org.organizationModel().employersLiveData.value.isNullOrEmpty() }
        org.topNavigationBar.imageButtonFour.performClick()
        org.topNavigationBar.searchField.setText("서연")
        val list = org.binding.recyclerView
        AppDriver.waitFor("the found row") { list.childCount == 4 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_child_name)?.text?.toString() == "이서연" }.performClick()
        AppDriver.waitFor("the member's detail") { main.shown<UserInfoFragment>()?.viewModel?.userInfo?.value != null }
        // The department text is compared with the member's department in the tree, the second
        // department in pre-order above.
        assertEquals("개발팀", main.shown<UserInfoFragment>()!!.binding!!.tvDepartment.text.toString())
    }
}
