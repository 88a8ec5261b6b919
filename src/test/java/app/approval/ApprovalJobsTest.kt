package app.approval

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.approval2.ApprovalAction
import app.approval2.ApprovalLineType
import app.approval.related.ApprovalLineAdapter2
import app.approval.related.FormListAdapter
import app.approval.related.GroupAdapter
import app.tree.ListItem
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentDocumentListBinding
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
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

    /** Goes back to the list and taps box [type] in the side menu, unless the list shows it already. */
    private fun choose(type: SideDocumentStatusType): DocumentListFragment2 {
        while (main.currentFragment.let { it != null && it !is DocumentListFragment2 }) {
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val fragment = list()
        if (fragment.currentStatusType == type) return fragment
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        val boxes = main.treeAdapter!!
        // the boxes come with the first box's load; a tap while a box loads could let that late answer replace the new box's list
        AppDriver.waitFor("the box $type") { boxes.findNodeById(type.toString()) != null && !fragment.viewModel.isLoading }
        val position = boxes.displayNodes.indexOf(boxes.findNodeById(type.toString()))
        main.binding.sideMenuRecyclerView.scrollToPosition(position)
        row(main.binding.sideMenuRecyclerView, position).performClick()
        return fragment
    }

    /** Goes back to the list, picks [box] and taps the row of document [id]. */
    private fun open(id: Long, box: SideDocumentStatusType = SideDocumentStatusType.Progress.Waiting): DocumentReadFragment {
        tap(id, box)
        AppDriver.waitFor("document $id") {
            (main.currentFragment as? DocumentReadFragment)?.viewModel?.document?.value?.id == id
        }
        return main.currentFragment as DocumentReadFragment
    }

    /** Goes back to the list, picks [box] and taps the row of document [id]. */
    private fun tap(id: Long, box: SideDocumentStatusType) {
        val fragment = choose(box)
        val rows = (fragment.binding as FragmentDocumentListBinding).documentListRecyclerView
        val shown = { (rows.adapter as app.approval.related.DocumentListAdapter).currentList.indexOfFirst { it.id == id } }
        AppDriver.waitFor("document $id in the box") { fragment.currentStatusType == box && shown() >= 0 }
        // a late answer of the box before may still change the list: the row is looked up again until it shows
        start.row(rows, shown).itemView.performClick()
    }

    // 1. Boxes: the waiting box opens first with its documents; counts follow the data.
    @Test
    fun theWaitingBoxListsTheUsersTurnAndCountsIt() {
        val fragment = list()
        AppDriver.waitFor("the waiting documents") { fragment.viewModel.documentsLiveData.value?.size == 2 }
        assertEquals(listOf(1007L, 1001L), fragment.viewModel.documentsLiveData.value!!.map { it.id })
        // opening the side menu brings its box counts up to date (at once: Robolectric draws no slide)
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        val waiting = SideDocumentStatusType.Progress.Waiting.toString()
        AppDriver.waitFor("the waiting box's count") {
            (main.treeAdapter!!.findNodeById(waiting)?.content as? ListItem.SelectableItem.MailMenuItem)?.subTitle == "2"
        }
        // each box's count comes in its own answer
        AppDriver.waitFor("the count of all") { fragment.viewModel.statusCounts[SideDocumentStatusType.Progress.All] != null }
        assertEquals(5, fragment.viewModel.statusCounts[SideDocumentStatusType.Progress.All])
    }

    // 2. Bulk: approving the whole waiting box (select, all, approve, confirm) passes both documents on.
    @Test
    fun approvingTheSelectionPassesEachDocumentOn() {
        val fragment = list()
        AppDriver.waitFor("the waiting documents") { fragment.viewModel.documentsLiveData.value?.size == 2 }
        fragment.topNavigationBar.buttonThree.performClick()
        fragment.topNavigationBar.checkBox.performClick()
        // the count shows beside the select-all box, in the bar that select mode shows
        assertTrue(fragment.topNavigationBar.layoutOne.findViewById<View>(R.id.title) === fragment.topNavigationBar.title)
        assertEquals("2 / 2", fragment.topNavigationBar.title.text.toString())
        assertEquals(main.getString(R.string.title_approval), fragment.topNavigationBar.buttonTwo.text.toString())
        fragment.topNavigationBar.buttonTwo.performClick()
        confirmOk()
        AppDriver.waitFor("the emptied box") { fragment.viewModel.documentsLiveData.value?.isEmpty() == true }
        assertEquals("COMPLETE", Json.str(doc(1007), "status"))
        assertEquals("PROGRESS", Json.str(doc(1001), "status"))
    }

    // 7. and 2. A draft kept with the write screen's temporary save joins the temporary box, whose drafts
    // are then selected and deleted together.
    @Test
    fun aDraftIsKeptAndTheDraftsDeleted() {
        val write = writeScreen()
        write.binding.editText.setText("임시 보고")
        val editor = editorOf(write)
        write.binding.viewTopSubNavigationBar.buttonOne.performClick()
        editor.lastEvaluatedJavascriptCallback.onReceiveValue("\"<p>초안</p>\"")
        AppDriver.waitFor("the draft, and the write screen closed") {
            Json.str(server.store.find("approval_documents", "title", "임시 보고"), "status") == "TEMP" && main.currentFragment !is DocumentWriteFragment
        }
        val draft = server.store.find("approval_documents", "title", "임시 보고")!!.get("id").asLong
        val fragment = choose(SideDocumentStatusType.Other.Temp)
        val rows = (fragment.binding as FragmentDocumentListBinding).documentListRecyclerView
        AppDriver.waitFor("the drafts") { (rows.adapter as app.approval.related.DocumentListAdapter).currentList.map { it.id }.toSet() == setOf(1008L, draft) }
        fragment.topNavigationBar.buttonThree.performClick()
        fragment.topNavigationBar.checkBox.performClick()
        assertEquals(main.getString(R.string.delete), fragment.topNavigationBar.buttonOne.text.toString())
        fragment.topNavigationBar.buttonOne.performClick()
        confirmOk()
        AppDriver.waitFor("the emptied box") { doc(1008) == null && doc(draft) == null && fragment.viewModel.documentsLiveData.value?.isEmpty() == true }
    }

    // 7. A draft tapped in the temporary box opens in the write screen; changed and sent, it goes to its approver.
    @Test
    fun aDraftIsChangedAndSent() {
        val write = writeScreen()
        pickFirstApprover(write)
        write.binding.editText.setText("임시 보고")
        val kept = editorOf(write)
        write.binding.viewTopSubNavigationBar.buttonOne.performClick()
        kept.lastEvaluatedJavascriptCallback.onReceiveValue("\"<p>초안</p>\"")
        AppDriver.waitFor("the draft") { doc("임시 보고") != null && main.currentFragment !is DocumentWriteFragment }
        val draft = doc("임시 보고")!!.get("id").asLong
        tap(draft, SideDocumentStatusType.Other.Temp)
        val edit = shown<DocumentWriteFragment>("the draft's write screen")
        AppDriver.waitFor("the draft's title and approver") {
            edit.binding.editText.text.toString() == "임시 보고" && edit.viewModel.groups.value.orEmpty().any { g -> g.approvalUsers.any { it.officeUserNo == 104L } }
        }
        edit.binding.editText.setText("최종 보고")
        val editor = editorOf(edit)
        edit.binding.viewTopSubNavigationBar.subNavigationRightBtn2.performClick()
        editor.lastEvaluatedJavascriptCallback.onReceiveValue("\"<p>본문</p>\"")
        AppDriver.waitFor("the sent draft") { Json.str(doc(draft), "title") == "최종 보고" && Json.str(doc(draft), "status") == "PROGRESS" }
    }

    private fun doc(title: String) = server.store.find("approval_documents", "title", title)

    // 3. Read and act: approving from the document moves it out of the waiting box.
    @Test
    fun approvingADocumentFromItsScreen() {
        val read = open(1001)
        // the form with its category
        assertEquals("일반 > 업무 기안", read.binding!!.formText.text.toString())
        AppDriver.waitFor("the user's actions") { read.viewModel.availableActions.value?.isNotEmpty() == true }
        read.binding!!.viewTopSubNavigationBar.buttonOne.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(read.viewModel.availableActions.value!!.indexOf(ApprovalAction.APPROVAL))
        AppDriver.waitFor("the confirm sheet") { main.supportFragmentManager.fragments.any { it is ApprovalFragment } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ApprovalFragment>().single()
        sheet.binding!!.messageInput.setText("좋습니다")
        sheet.binding!!.confirmButton.performClick()
        AppDriver.waitFor("the next approver's turn with the comment") {
            read.viewModel.document.value?.listStatus?.name == "PROGRESS" && read.viewModel.comments.value?.any { it.comment == "좋습니다" } == true
        }
        assertEquals("WAITING", Json.str(doc(1001)!!.getAsJsonArray("lines")[0].asJsonObject.getAsJsonArray("users")[1].asJsonObject, "status"))
    }

    /** Line entry [entryId] of document [id] in the stand-in. */
    private fun line(id: Long, entryId: Long) = doc(id)!!.getAsJsonArray("lines").flatMap { it.asJsonObject.getAsJsonArray("users") }
        .map { it.asJsonObject }.single { it.get("id").asLong == entryId }

    /** The status of line entry [entryId] of document [id] in the stand-in. */
    private fun entry(id: Long, entryId: Long) = Json.str(line(id, entryId), "status")

    /** Picks [action] in the read screen's action list and returns its confirm sheet. */
    private fun act(read: DocumentReadFragment, action: ApprovalAction): ApprovalFragment {
        AppDriver.waitFor("$action offered") { read.viewModel.availableActions.value?.contains(action) == true }
        read.binding!!.viewTopSubNavigationBar.buttonOne.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(read.viewModel.availableActions.value!!.indexOf(action))
        AppDriver.waitFor("the confirm sheet") { main.supportFragmentManager.fragments.any { it is ApprovalFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<ApprovalFragment>().last { it.isResumed }
    }

    // 3. The approver's turn: agreement in an agreement group, deputy approval for an approver on rest
    // followed by a return, and all approval, which ends the line.
    @Test
    fun agreementDeputyReturnAndAllApproval() {
        doc(1007)!!.getAsJsonArray("lines")[0].asJsonObject.addProperty("approval_type", "AGREEMENT")
        server.store.find("users", "office_user_no", "104")!!.addProperty("rest_flag", "Y")
        val agreed = open(1007)
        act(agreed, ApprovalAction.CONSULT).binding!!.confirmButton.performClick()
        AppDriver.waitFor("the agreed document") { agreed.viewModel.document.value?.status?.name == "COMPLETE" }
        assertEquals("PRE_CONSULTED", entry(1007, 10071))
        // 1005 waits for 104, who is on rest; the user after 104 approves in their place, then returns it
        val covered = open(1005, SideDocumentStatusType.Progress.All)
        act(covered, ApprovalAction.DEPUTY_APPROVAL).binding!!.confirmButton.performClick()
        AppDriver.waitFor("the user's own turn") { covered.viewModel.document.value?.listStatus?.name == "WAITING" }
        assertEquals("DEPUTY_APPROVAL", entry(1005, 10051))
        val sheet = act(covered, ApprovalAction.RETURN)
        sheet.binding!!.messageInput.setText("다시 검토해 주세요")
        sheet.binding!!.confirmButton.performClick()
        AppDriver.waitFor("the returned document with the comment") {
            covered.viewModel.document.value?.status?.name == "RETURN" && covered.viewModel.comments.value?.any { it.comment == "다시 검토해 주세요" } == true
        }
        assertEquals("REJECT", entry(1005, 10052))
        // all approval of 1001 approves for the later approver too
        val all = open(1001)
        act(all, ApprovalAction.ALL_APPROVAL).binding!!.confirmButton.performClick()
        AppDriver.waitFor("the completed document") { all.viewModel.document.value?.status?.name == "COMPLETE" }
        assertEquals(listOf("APPROVED", "ALL_APPROVAL"), listOf(entry(1001, 10011), entry(1001, 10012)))
    }

    // 3. After approval: an approver whose successor has not acted picks them on the sheet to approve
    // afterwards, which completes the document.
    @Test
    fun anApproverLetsTheNextApproveAfterwards() {
        val read = open(1001)
        act(read, ApprovalAction.APPROVAL).binding!!.confirmButton.performClick()
        AppDriver.waitFor("the approval read again") { read.viewModel.approvalUser.value?.status == app.approval2.ApprovalStatus.APPROVED }
        val sheet = act(read, ApprovalAction.AFTER_APPROVAL)
        val users = sheet.binding!!.userList
        AppDriver.waitFor("the approver to pick") { users.findViewHolderForAdapterPosition(0) != null }
        assertEquals("최지우", (users.findViewHolderForAdapterPosition(0) as app.approval.related.ApprovalUserAdapter.ApprovalUserViewHolder).binding.nameText.text.toString())
        sheet.binding!!.confirmButton.performClick()
        AppDriver.waitFor("the completed document") { read.viewModel.document.value?.status?.name == "COMPLETE" }
        assertEquals("AFTER_APPROVAL", entry(1001, 10012))
    }

    // 3. After approval, later: the approver let approve afterwards finds the completed document waiting
    // and confirms it with the approval of the action list.
    @Test
    fun theLaterApproverConfirmsAnAfterApproval() {
        // 104 approved 1005 and let the user, the next approver, approve afterwards
        synchronized(server) {
            line(1005, 10051).addProperty("status", "APPROVED")
            line(1005, 10052).addProperty("status", "AFTER_APPROVAL")
            doc(1005)!!.addProperty("status", "COMPLETE")
        }
        val read = open(1005, SideDocumentStatusType.Progress.All)
        AppDriver.waitFor("the action") { read.viewModel.availableActions.value == listOf(ApprovalAction.AFTER_APPROVAL_CHECK) }
        read.binding!!.viewTopSubNavigationBar.buttonOne.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.title_approval), dialog.listView.adapter.getItem(0).toString())
        shadowOf(dialog).clickOnItem(0)
        AppDriver.waitFor("the confirm sheet") { main.supportFragmentManager.fragments.any { it is ApprovalFragment && it.isResumed } }
        main.supportFragmentManager.fragments.filterIsInstance<ApprovalFragment>().last { it.isResumed }.binding!!.confirmButton.performClick()
        AppDriver.waitFor("the confirmed approval read again") {
            read.viewModel.approvalUser.value?.status == app.approval2.ApprovalStatus.AFTER_APPROVAL_CHECK && entry(1005, 10052) == "AFTER_APPROVAL_CHECK"
        }
        assertEquals("COMPLETE", Json.str(doc(1005), "status"))
    }

    // 3. Undo: the drafter withdraws a document nobody has acted on (back to a draft), and an approver
    // takes back their approval while the next has not acted, each from the document menu.
    @Test
    fun theDrafterWithdrawsAndAnApproverTakesBackTheirApproval() {
        val mine = open(1004, SideDocumentStatusType.Progress.All)
        chooseFromMenu(mine, R.string.cancel_document_approval)
        confirmOk()
        AppDriver.waitFor("the withdrawn document read again") {
            Json.str(doc(1004), "status") == "TEMP" && mine.viewModel.document.value?.status?.name == "TEMP"
        }
        val read = open(1001)
        act(read, ApprovalAction.APPROVAL).binding!!.confirmButton.performClick()
        AppDriver.waitFor("the approval") { entry(1001, 10011) == "APPROVED" }
        chooseFromMenu(read, R.string.cancel_approval)
        confirmOk()
        AppDriver.waitFor("the user's turn again") {
            entry(1001, 10011) == "WAITING" && read.viewModel.availableActions.value?.contains(ApprovalAction.APPROVAL) == true
        }
        assertEquals("EXPECTED", entry(1001, 10012))
    }

    // 3. Attachments: a row saves its file, "save all" the zip of them all, both to Downloads.
    @Test
    fun attachmentsAreSavedOneAndAll() {
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.DeviceMediaStore::class.java, "media")
        val read = open(1001)
        val rows = read.binding!!.receiverLineLayout.getRecyclerView()!!
        AppDriver.waitFor("the attachments") { rows.findViewHolderForAdapterPosition(1) != null }
        row(rows, 0).performClick()
        read.binding!!.textView14.performClick()
        fun saved() = main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        AppDriver.waitFor("both in Downloads") { saved().containsAll(listOf("견적서.txt", "2분기 개발 장비 구매.zip")) }
    }

    // 3. Viewable departments: the drafter adds a department from the picker and takes it off again.
    @Test
    fun theDrafterAddsAndRemovesAViewableDepartment() {
        val read = open(1004, SideDocumentStatusType.Progress.All)
        AppDriver.waitFor("the add button") { read.binding!!.textView8.visibility == View.VISIBLE }
        read.binding!!.textView8.performClick()
        pick("영업팀")
        AppDriver.waitFor("the added department") { read.viewModel.viewableDepartmentsData.value?.map { it.nodeName } == listOf("영업팀") }
        assertEquals(listOf(12L), doc(1004)!!.getAsJsonArray("viewable_departments").map { it.asLong })
        val departments = read.binding!!.viewableDepartmentLayout.getRecyclerView()!!
        AppDriver.waitFor("its row") { departments.findViewHolderForAdapterPosition(0) != null }
        (departments.findViewHolderForAdapterPosition(0) as app.approval.related.ViewableDepartmentAdapter.DepartmentViewHolder).binding.button.performClick()
        confirmOk()
        AppDriver.waitFor("the removed department") { read.viewModel.viewableDepartmentsData.value?.isEmpty() == true }
        assertTrue(doc(1004)!!.getAsJsonArray("viewable_departments").isEmpty)
    }

    // 3. Favourite and comments of a document.
    @Test
    fun favouriteAndCommentAreKept() {
        val read = open(1001)
        AppDriver.waitFor("the comments") { read.viewModel.comments.value != null }
        read.binding!!.documentReadCommentEdit.setText("확인했습니다")
        read.binding!!.imageButton.performClick()
        AppDriver.waitFor("the comment") { read.viewModel.comments.value?.any { it.comment == "확인했습니다" } == true }
        read.binding!!.favoriteCheck.performClick()
        AppDriver.waitFor("the favourite") { Json.str(doc(1001), "favorites")!!.contains("101") }
    }

    // 4. Approver info opens from the approval line.
    @Test
    fun approverInfoOpensForALineMember() {
        val read = open(1001)
        AppDriver.waitFor("the line") { read.viewModel.mutableApprovalLineGroups.value?.isNotEmpty() == true }
        val lines = (read.binding as FragmentDocumentReadBinding).attachmentList
        AppDriver.waitFor("the line's rows") { lines.findViewHolderForAdapterPosition(0) != null }
        val group = lines.findViewHolderForAdapterPosition(0) as ApprovalLineAdapter2.ApprovalLineViewHolder
        AppDriver.waitFor("the first approver") { group.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        group.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the sheet shares the read screen's view model, so it is the read screen's child
        AppDriver.waitFor("the approver sheet") { read.childFragmentManager.fragments.any { it is ApproverInfoFragment } }
        val sheet = read.childFragmentManager.fragments.filterIsInstance<ApproverInfoFragment>().single()
        assertEquals(read.viewModel.mutableApprovalLineGroups.value!![0].approvalUsers[0].userName, sheet.binding!!.nameText.text.toString())
    }

    // 5. Change CC: the drafter replaces the CC list of a document in progress.
    @Test
    fun theDrafterChangesTheCcList() {
        val read = open(1004, SideDocumentStatusType.Progress.All)
        chooseFromMenu(read, R.string.add_delete_cc)
        val editor = shown<ChangeApprovalLineFragment>("the CC editor")
        assertEquals(listOf(ApprovalLineType.CC), editor.viewModel.groups.value!!.map { it.approvalType })
        addTo(editor.binding!!.recyclerView, 0)
        pick("박도현")
        AppDriver.waitFor("the picked person") { editor.viewModel.groups.value!!.single().approvalUsers.any { it.officeUserNo == 103L } }
        editor.binding!!.toolbar.buttonOne.performClick()
        AppDriver.waitFor("the new CC line") { doc(1004)!!.toString().contains("\"approval_type\":\"CC\"") }
        AppDriver.waitFor("the document read again") { read.viewModel.approvalLine?.approvalLineGroup?.any { it.approvalType == ApprovalLineType.CC } == true }
    }

    // 5. Change the approval line: the drafter's editor holds the whole line; a CC group added to it is sent with the rest.
    @Test
    fun theDrafterChangesTheWholeLine() {
        // the form's line is universal: groups may be added to it
        server.store.find("approval_forms", "id", "11")!!.addProperty("universal", "Y")
        val read = open(1004, SideDocumentStatusType.Progress.All)
        chooseFromMenu(read, R.string.change_approval_line)
        val editor = shown<ChangeApprovalLineFragment>("the line editor")
        assertEquals(listOf(102L, 104L), editor.viewModel.groups.value!!.single().approvalUsers.map { it.officeUserNo })
        editor.binding!!.addApproverView.btnAddCc.performClick()
        pick("박도현")
        AppDriver.waitFor("the new CC group") { editor.viewModel.groups.value!!.any { it.approvalType == ApprovalLineType.CC } }
        editor.binding!!.toolbar.buttonOne.performClick()
        AppDriver.waitFor("the changed line") { doc(1004)!!.getAsJsonArray("lines").size() == 2 }
        val lines = doc(1004)!!.getAsJsonArray("lines").map { Json.str(it.asJsonObject, "approval_type") to it.asJsonObject.getAsJsonArray("users").size() }
        assertEquals(listOf("APPROVAL" to 2, "CC" to 1), lines)
    }

    // 6. Post approval: the drafter of a completed document asks an approver to approve it afterwards.
    @Test
    fun theDrafterAsksForAPostApproval() {
        val read = open(1003, SideDocumentStatusType.My.Writer)
        chooseFromMenu(read, R.string.do_post_approval)
        val post = shown<PostApprovalFragment>("the post approval screen")
        row(post.binding.recyclerView, 0)
        // the bar's request button shows, in a bar above the list
        assertTrue(post.binding.topSubNavigationBarBinding.buttonOne.width > 0)
        val users = (post.binding.recyclerView.findViewHolderForAdapterPosition(0) as GroupAdapter.GroupViewHolder).binding.recyclerView
        row(users, 0).performClick()
        post.binding.topSubNavigationBarBinding.buttonOne.performClick()
        AppDriver.waitFor("the request") { doc(1003)!!.toString().contains("\"post_approval\":\"WAITING\"") }
    }

    // 6. Post approval: an approver ticked and unticked again is not asked.
    @Test
    fun anUntickedApproverIsNotAskedForAPostApproval() {
        val read = open(1003, SideDocumentStatusType.My.Writer)
        chooseFromMenu(read, R.string.do_post_approval)
        val post = shown<PostApprovalFragment>("the post approval screen")
        row(post.binding.recyclerView, 0)
        val users = (post.binding.recyclerView.findViewHolderForAdapterPosition(0) as GroupAdapter.GroupViewHolder).binding.recyclerView
        val people = (users.adapter as app.approval.related.SelectableUserAdapter).users
        row(users, 0).performClick()
        row(users, 0).performClick()
        row(users, 1).performClick()
        post.binding.topSubNavigationBarBinding.buttonOne.performClick()
        AppDriver.waitFor("the request") { line(1003, people[1].id).has("post_approval") }
        assertTrue(!line(1003, people[0].id).has("post_approval"))
    }

    // 7. Write: from the list's write button a form is picked; the new document waits for its first approver.
    @Test
    fun aNewDocumentIsSubmitted() {
        val write = writeScreen()
        assertEquals(11L, write.viewModel.form.value!!.id)
        // the form's approval method (ADF) gives its empty line the approval, co-approval and CC groups
        assertEquals(listOf(ApprovalLineType.APPROVAL, ApprovalLineType.CO_APPROVAL, ApprovalLineType.CC),
            write.viewModel.groups.value!!.map { it.approvalType })
        // the approver of the first group, picked in the organization picker from its empty slot
        pickFirstApprover(write)
        write.binding.editText.setText("출장 보고")
        val editor = editorOf(write)
        write.binding.viewTopSubNavigationBar.subNavigationRightBtn2.performClick()
        assertEquals("getEditor().getContents()", editor.lastEvaluatedJavascript)
        editor.lastEvaluatedJavascriptCallback.onReceiveValue("\"<p>내용</p>\"")
        AppDriver.waitFor("the new document") { server.store.find("approval_documents", "title", "출장 보고") != null }
        // the write screen closes past the form list, back to the document list it was opened from
        AppDriver.waitFor("the document list") { main.currentFragment is DocumentListFragment2 }
        val written = server.store.find("approval_documents", "title", "출장 보고")
        assertEquals(listOf("PROGRESS", "<p>내용</p>"), listOf(Json.str(written, "status"), Json.str(written, "content")))
        assertEquals(104L, written!!.getAsJsonArray("lines")[0].asJsonObject.getAsJsonArray("users")[0].asJsonObject.get("office_user_no").asLong)
    }

    // 7. Write: a form drafted by application and resolution (BCF) starts its line with those groups, CC after them.
    @Test
    fun anApplicationFormsLineKeepsItsOrder() {
        server.store.find("approval_forms", "id", "11")!!.addProperty("approval_method", "BCF")
        val write = writeScreen()
        assertEquals(listOf(ApprovalLineType.APPLICATION, ApprovalLineType.RESOLUTION, ApprovalLineType.CC),
            write.viewModel.groups.value!!.map { it.approvalType })
    }

    /** Picks 최지우 (user 104) in the organization picker from the first group's empty slot. */
    private fun pickFirstApprover(write: DocumentWriteFragment) {
        // with the organization comes the drafter, for whose department the screen loads the line again; a pick
        // made before that answer would be replaced by it, so the screen's approval requests are answered first
        AppDriver.waitFor("the organization tree and the drafter's line") { write.viewModel.orgTrees.isNotEmpty() && approvalCalls(write) == 0 }
        addTo(write.binding.recyclerView, 0)
        pick("최지우")
        AppDriver.waitFor("the picked approver") { write.viewModel.groups.value!![0].approvalUsers.any { it.officeUserNo == 104L } }
    }

    /** The requests of [write]'s approval service still unanswered (its Retrofit client's calls). */
    private fun approvalCalls(write: DocumentWriteFragment): Int {
        val service = java.lang.reflect.Proxy.getInvocationHandler(write.viewModel.repository.approvalService)
        val retrofit = service.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(service) as retrofit2.Retrofit
        return (retrofit.callFactory() as okhttp3.OkHttpClient).dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() }
    }

    /** The write screen's editor, whose page (which Robolectric doesn't run) has said it loaded; the test answers for the page. */
    private fun editorOf(write: DocumentWriteFragment): org.robolectric.shadows.ShadowWebView {
        val editor = shadowOf(write.binding.editor)
        editor.getJavascriptInterface("EditorBridge").let { it.javaClass.getMethod("onLoaded").apply { isAccessible = true }.invoke(it) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return editor
    }

    /** The write screen of the first form ("업무 기안"), from the list's write button and the form list. */
    private fun writeScreen(): DocumentWriteFragment {
        (list().binding as FragmentDocumentListBinding).writeButton.performClick()
        val select = shown<SelectDocumentFormFragment>("the form list")
        AppDriver.waitFor("the form categories") { select.viewModel.forms.value?.isNotEmpty() == true }
        row(select.binding!!.recyclerView, 0).performClick() // "일반" opens its forms
        AppDriver.waitFor("the category's forms") {
            select.binding!!.recyclerView.findViewHolderForAdapterPosition(1) is FormListAdapter.FormViewHolder
        }
        row(select.binding!!.recyclerView, 1).performClick()
        val write = shown<DocumentWriteFragment>("the write screen")
        AppDriver.waitFor("the form's line") { write.viewModel.groups.value?.isNotEmpty() == true }
        return write
    }

    private inline fun <reified F : Fragment> shown(what: String): F {
        AppDriver.waitFor(what) { main.supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Picks [labelRes] in the read screen's document menu (the bar's icon) once the menu holds it. */
    private fun chooseFromMenu(read: DocumentReadFragment, labelRes: Int) {
        val label = main.getString(labelRes)
        // the withdraw dialog needs the approval settings
        AppDriver.waitFor("the document menu") { read.viewModel.names.value?.contains(label) == true && read.viewModel.approvalConfig != null }
        read.binding!!.viewTopSubNavigationBar.imageButtonOne.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(read.viewModel.names.value!!.indexOf(label))
    }

    private fun row(list: RecyclerView, position: Int): View = start.row(list) { position }.itemView

    /** Presses OK on the confirm dialog once it shows. */
    private fun confirmOk() {
        AppDriver.waitFor("the confirm dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btn_ok) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
    }

    /** Taps the empty "add" slot of line group [position] in a line editor's group list. */
    private fun addTo(groups: RecyclerView, position: Int) {
        row(groups, position)
        val users = (groups.findViewHolderForAdapterPosition(position) as app.approval.related.ApprovalLineAdapter.ApprovalLineViewHolder).binding.userList
        fun slot() = (0 until users.childCount).map { users.getChildViewHolder(users.getChildAt(it)) }
            .filterIsInstance<app.approval.related.ApprovalLineUserAdapter.EmptyUserViewHolder>().firstOrNull()
        AppDriver.waitFor("the group's add slot") { slot() != null }
        slot()!!.binding.addLayout.performClick()
    }

    /**
     * Picks [name] in the organization picker as a person does (opening closed departments on the way:
     * a person's row, a department's check box) and confirms.
     */
    private fun pick(name: String) {
        val picker = shown<app.mail.select.ApproverSelectFragment>("the organization picker")
        val rows = picker.binding.selectApproverList
        @Suppress("UNCHECKED_CAST")
        val nodes = (rows.adapter as app.tree.adapter.TreeNodeAdapter<app.tree.TreeItem, *>).displayNodes
        AppDriver.waitFor("the organization") { picker.viewModel.displayItems.value?.isNotEmpty() == true && nodes.isNotEmpty() }
        fun path(from: List<app.tree.TreeNode<app.tree.TreeItem>>): List<app.tree.TreeNode<app.tree.TreeItem>>? =
            from.firstNotNullOfOrNull { if (it.content.name == name) listOf(it) else path(it.children)?.let { rest -> listOf(it) + rest } }
        for (node in path(picker.viewModel.displayItems.value!!)!!) {
            fun at() = nodes.indexOfFirst { it.content.id == node.content.id && it.content.name == node.content.name }
            AppDriver.waitFor("${node.content.name}'s row") { at() >= 0 }
            if (node.content.name != name && nodes[at()].expanded) continue
            rows.scrollToPosition(at())
            row(rows, at())
            val holder = rows.findViewHolderForAdapterPosition(at())
            if (holder is app.sidemenu2.CheckableParentViewHolder && node.content.name == name) holder.binding.button.performClick()
            else holder!!.itemView.performClick()
        }
        picker.binding.topSubNavigationBar.buttonOne.performClick()
    }

    // 8. Related documents: the write screen's picker lists the user's documents and hands the chosen one back.
    @Test
    fun relatedDocumentsArePicked() {
        val write = writeScreen()
        write.binding.textView2.performClick()
        val picker = shown<DocumentListFragment>("the document picker")
        AppDriver.waitFor("the documents to pick") { picker.viewModel.documentsLiveData.value?.isNotEmpty() == true }
        val first = picker.viewModel.documentsLiveData.value!![0]
        row((picker.binding as FragmentDocumentListBinding).documentListRecyclerView, 0).performClick()
        picker.topNavigationBar.buttonOne.performClick()
        confirmOk()
        AppDriver.waitFor("the related document") { write.viewModel.relatedDocuments?.map { it.relatedDocumentNo } == listOf(first.id) }
    }

    // 8. Related documents: the drafter takes a related document off a document in progress with its row's delete button.
    @Test
    fun theDrafterRemovesARelatedDocument() {
        doc(1004)!!.getAsJsonArray("related").add(Json.obj("id", 1, "related_document_no", 1003, "is_origin", false))
        val read = open(1004, SideDocumentStatusType.Progress.All)
        val rows = read.binding!!.relatedDocumentLayout.getRecyclerView()!!
        AppDriver.waitFor("the related document") { rows.findViewHolderForAdapterPosition(0) != null }
        val button = (rows.findViewHolderForAdapterPosition(0) as app.approval.related.RelatedDocumentAdapter.RelatedDocumentViewHolder).binding.actionButton
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        confirmOk()
        AppDriver.waitFor("the removed link") { doc(1004)!!.getAsJsonArray("related").isEmpty }
    }
}
