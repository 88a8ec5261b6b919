package app.approval

import android.os.Bundle
import app.approval.related.DocumentListAdapter
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.databinding.FragmentDocumentListBinding
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.RequestApprovalUser
import office.types.MenuItem
import org.junit.Assert.assertEquals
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
 * The approval jobs from MainActivity's Approval menu against the stand-in. The office's approval
 * licence is refused by the stand-in, so each test starts behind that check (handleMenuItem).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApprovalJobsTest {

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        main = AppDriver.toMain().get()
        main.handleMenuItem(MenuItem.Approval)
    }

    private fun list(): DocumentListFragment2 {
        AppDriver.waitFor("the document list") { main.currentFragment is DocumentListFragment2 }
        return main.currentFragment as DocumentListFragment2
    }

    private fun doc(id: Long) = server.store.find("approval_documents", "id", id.toString())

    private fun open(id: Long): DocumentReadFragment {
        list().openDocument(ResponseDocument(id))
        AppDriver.waitFor("document $id") {
            (main.currentFragment as? DocumentReadFragment)?.viewModel?.document?.value?.id == id
        }
        return main.currentFragment as DocumentReadFragment
    }

    // 1. Boxes: the waiting box opens first with its documents; counts follow the data.
    @Test
    fun theWaitingBoxListsTheUsersTurnAndCountsIt() {
        val fragment = list()
        AppDriver.waitFor("the waiting documents") { fragment.viewModel.documentsLiveData.value?.size == 2 }
        assertEquals(listOf(1007L, 1001L), fragment.viewModel.documentsLiveData.value!!.map { it.id })
        fragment.updateSelectedFolderCount()
        AppDriver.waitFor("the counts") { fragment.viewModel.statusCounts[SideDocumentStatusType.Progress.Waiting] == 2 }
        assertEquals(5, fragment.viewModel.statusCounts[SideDocumentStatusType.Progress.All])
    }

    // 2. Bulk: approving the whole waiting box passes both documents on.
    @Test
    fun approvingTheSelectionPassesEachDocumentOn() {
        val fragment = list()
        AppDriver.waitFor("the waiting documents") { fragment.viewModel.documentsLiveData.value?.size == 2 }
        fragment.processDocumentsSequentially(fragment.viewModel.documentsLiveData.value!!, 0, "APPROVAL", 0)
        AppDriver.waitFor("the emptied box") { fragment.viewModel.documentsLiveData.value?.isEmpty() == true }
        assertEquals("COMPLETE", Json.str(doc(1007), "status"))
        assertEquals("PROGRESS", Json.str(doc(1001), "status"))
    }

    // 3. Read and act: approving from the document moves it out of the waiting box.
    @Test
    fun approvingADocumentFromItsScreen() {
        val read = open(1001)
        AppDriver.waitFor("the user's actions") { read.viewModel.actions.value?.isNotEmpty() == true }
        read.viewModel.performAction("APPROVAL", null, "좋습니다", { read.loadDocument() }, {})
        AppDriver.waitFor("the next approver's turn") { read.viewModel.document.value?.listStatus?.name == "PROGRESS" }
        assertTrue(read.viewModel.comments.value!!.any { it.comment == "좋습니다" })
    }

    // 3. Favourite and comments of a document.
    @Test
    fun favouriteAndCommentAreKept() {
        val read = open(1001)
        read.viewModel.postComment("확인했습니다") {}
        AppDriver.waitFor("the comment") { read.viewModel.comments.value?.any { it.comment == "확인했습니다" } == true }
        read.binding!!.favoriteCheck.performClick()
        AppDriver.waitFor("the favourite") { Json.str(doc(1001), "favorites")!!.contains("1") }
    }

    // 4. Approver info opens from the approval line.
    @Test
    fun approverInfoOpensForALineMember() {
        val read = open(1001)
        AppDriver.waitFor("the line") { read.viewModel.mutableApprovalLineGroups.value?.isNotEmpty() == true }
        val user = read.viewModel.mutableApprovalLineGroups.value!![0].approvalUsers[0]
        DocumentReadCallbacks(read).onStatusUpdated(user, null, null)
        AppDriver.waitFor("the approver sheet") { read.parentFragmentManager.fragments.any { it is ApproverInfoFragment } }
    }

    // 5. Change CC: the drafter replaces the CC list of a document in progress.
    @Test
    fun theDrafterChangesTheCcList() {
        val read = open(1004)
        var done = false
        val change = ChangeApprovalLineFragment().apply { arguments = Bundle().apply { putLong("documentNo", 1004) } }
        main.supportFragmentManager.beginTransaction().add(change, "change").commitNow()
        ChangeCcListRequest(change.viewModel)(1004, listOf(RequestApprovalUser(103, 12, 1)), { done = true }, {})
        AppDriver.waitFor("the CC change") { done }
        assertTrue(doc(1004)!!.toString().contains("\"approval_type\":\"CC\""))
        read.loadDocument()
    }

    // 7. Write: a new document of a form is submitted and waits for its first approver.
    @Test
    fun aNewDocumentIsSubmitted() {
        val write = DocumentWriteFragment().apply { arguments = Bundle().apply { putLong("formId", 11) } }
        main.replaceFragment(write)
        AppDriver.waitFor("the form") { write.viewModel.form.value != null }
        write.viewModel.addGroup(kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup(
            app.approval2.ApprovalLineType.APPROVAL,
            approvalUsers = mutableListOf(kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser(id = 1, officeUserNo = 4))
        ))
        write.viewModel.saveDocument("REQUEST", "출장 보고", "<p>내용</p>")
        AppDriver.waitFor("the new document") { server.store.find("approval_documents", "title", "출장 보고") != null }
        assertEquals("PROGRESS", Json.str(server.store.find("approval_documents", "title", "출장 보고"), "status"))
    }

    // 8. Related documents: the picker lists the user's documents and hands the chosen ones back.
    @Test
    fun relatedDocumentsArePicked() {
        val picker = DocumentListFragment()
        main.replaceFragment(picker)
        AppDriver.waitFor("the documents to pick") { picker.viewModel.documentsLiveData.value?.isNotEmpty() == true }
        val adapter = (picker.binding as FragmentDocumentListBinding).documentListRecyclerView.adapter as DocumentListAdapter
        assertTrue(adapter.itemCount > 0)
    }
}
