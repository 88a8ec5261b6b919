/*
 * Exercises the approval action rules on a live read screen under Robolectric. Each setUp starts
 * the test server, opens the main activity on the approval menu and shows a fresh
 * DocumentReadFragment. Each test then feeds a document and an approval line through build, which
 * runs ApprovalActionsBuilder against the fragment's view model. It asserts on the view model's
 * actions and names, or on the dialog that a top-bar button click opens.
 */
package app.approval

import android.widget.TextView
import app.approval2.ActionCode
import app.approval2.ApprovalAction
import app.approval2.ApprovalLineType
import app.approval2.ApprovalStatus
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import start.AppDriver

/**
 * The rules the approval jobs rest on: which actions a document offers to whom, and what a
 * check-only document asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApprovalRulesTest {

    private lateinit var main: MainActivity
    /**
     * Replaced in every setUp, so each test inspects a new fragment and view model.
     */
    private lateinit var read: DocumentReadFragment

    @Before
    fun setUp() {
        AppDriver.startServer()
        main = AppDriver.toMain().get()
        main.handleMenuItem(MenuItem.Approval)
        read = DocumentReadFragment()
        main.replaceFragment(read)
        // The tests reach into the fragment's binding and view model directly, so they must wait
        // until it is resumed.
        AppDriver.waitFor("the read screen") { read.isResumed }
    }

    /**
     * The entry id is derived from the user number, so user(7, ...) gets id 70 and officeUserNo 7.
     * With no actions passed, the entry's action list is empty.
     */
    private fun user(no: Long, status: ApprovalStatus, vararg actions: ApprovalAction) =
        ReqResApprovalLineUser(id = no * 10, officeUserNo = no, status = status, actions = actions.toList())

    /**
     * Every line built here has the same fixed header values; only the groups differ between
     * tests.
     */
    private fun line(vararg groups: ReqResApprovalLineGroup) =
        ResponseApprovalLine(null, "N", listOf(ApprovalLineType.CC), null, groups.toList())

    /**
     * Sets the document before running the builder, so the view model holds the document being
     * built for. A second call on the same view model replaces the earlier result, which the first
     * test relies on.
     */
    private fun build(document: ResponseDocument, line: ResponseApprovalLine) {
        read.viewModel.mutableDocument.value = document
        read.viewModel.expandedFlag.value = false
        ApprovalActionsBuilder(read.viewModel, document.id)(line)
    }

    @Test
    fun theUsersOwnEntryDecidesTheActionsAndOthersSeeNone() {
        // The logged-in user's number, widened to Long to compare with officeUserNo; me + 1 stands
        // for some other user.
        val me = OfficeApp.loginUserData.userNo.toLong()
        val groups = ReqResApprovalLineGroup(ApprovalLineType.APPROVAL, approvalUsers = mutableListOf(
            user(me, ApprovalStatus.WAITING, ApprovalAction.APPROVAL, ApprovalAction.RETURN),
            user(me + 1, ApprovalStatus.EXPECTED)))
        build(ResponseDocument(1), line(groups))
        assertEquals(listOf(ApprovalAction.APPROVAL, ApprovalAction.RETURN).toSet(), read.viewModel.availableActions.value!!.toSet())
        assertEquals(me, read.viewModel.approvalUser.value!!.officeUserNo)

        val notMine = ReqResApprovalLineGroup(ApprovalLineType.APPROVAL, approvalUsers = mutableListOf(
            user(me + 1, ApprovalStatus.WAITING, ApprovalAction.APPROVAL)))
        build(ResponseDocument(2), line(notMine))
        // After this rebuild only another user is waiting, so none of the first build's actions
        // remain.
        assertTrue(read.viewModel.availableActions.value!!.isEmpty())
    }

    @Test
    fun theDrafterMayWithdrawOnlyWhenTheDocumentOffersIt() {
        // Only this document lists the Undo code among its actions; document 4 lists none, so its
        // names lack the withdraw entry.
        val offering = ResponseDocument(3, actions = listOf(ActionCode.Undo.code))
        build(offering, line(ReqResApprovalLineGroup(ApprovalLineType.APPROVAL)))
        assertTrue(read.viewModel.names.value!!.contains(main.getString(R.string.cancel_document_approval)))
        build(ResponseDocument(4), line(ReqResApprovalLineGroup(ApprovalLineType.APPROVAL)))
        assertFalse(read.viewModel.names.value!!.contains(main.getString(R.string.cancel_document_approval)))
    }

    @Test
    fun aCheckOnlyDocumentAsksForConfirmationInsteadOfListingActions() {
        val me = OfficeApp.loginUserData.userNo.toLong()
        val cc = ReqResApprovalLineGroup(ApprovalLineType.CC, approvalUsers = mutableListOf(
            user(me, ApprovalStatus.WAITING, ApprovalAction.CHECK)))
        build(ResponseDocument(5), line(cc))
        // Here the line is also assigned to the view model directly before the button is clicked.
        read.viewModel.approvalLine = line(cc)
        read.binding!!.viewTopSubNavigationBar.buttonOne.performClick()
        // the CC's confirmation shows, and the list of actions (an AlertDialog) does not
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ChoiceDialog && dialog.isShowing)
        assertEquals(main.getString(R.string.approval_cc_is_checked), (dialog as ChoiceDialog).findViewById<TextView>(R.id.tv_message).text.toString())
        // No AlertDialog was shown, so the action list did not open.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun anApproverWhoIsAlsoCcGetsTheActionList() {
        val me = OfficeApp.loginUserData.userNo.toLong()
        val approval = ReqResApprovalLineGroup(ApprovalLineType.APPROVAL, approvalUsers = mutableListOf(
            user(me, ApprovalStatus.WAITING, ApprovalAction.APPROVAL, ApprovalAction.RETURN)))
        val cc = ReqResApprovalLineGroup(ApprovalLineType.CC, approvalUsers = mutableListOf(
            user(me, ApprovalStatus.WAITING, ApprovalAction.CHECK)))
        // The same user waits in both an approval group and a CC group.
        build(ResponseDocument(6), line(approval, cc))
        read.binding!!.viewTopSubNavigationBar.buttonOne.performClick()
        // the check alone does not stand for the document: approving is offered in the list
        val list = ShadowAlertDialog.getLatestAlertDialog()
        // The list dialog must exist, and one of its items must read as the approval title.
        assertTrue(list != null && org.robolectric.Shadows.shadowOf(list).items.map { it.toString() }.contains(main.getString(R.string.title_approval)))
    }
}
