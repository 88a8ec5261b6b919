package app.contact

import androidx.core.view.GravityCompat
import app.contact.adapter.ContactAdapter
import app.contact.ui.ContactAddFragment
import app.contact.ui.ContactDetailFragment
import app.contact.ui.ContactListFragment
import app.contact.ui.SelectContactListFragment
import app.contact.ui.SelectContactTagBottomSheet
import app.dialog.ChoiceDialog
import app.dialog.EditDialog
import app.mail.MailWriteFragment
import app.sidemenu2.SideMenuChildViewHolder
import app.tree.ListItem
import android.view.View
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewContactAddPhoneBinding
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.ui.contact.adapter.ContactTagAdapter
import office.types.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The contact jobs from MainActivity's Contacts menu against the stand-in (seed: three private
 * contacts of the user, one shared, one in the trash; tags 거래처 and 협력사).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactJobsTest {

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity
    private lateinit var list: ContactListFragment

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        // the module used last opens first (the mail module, the default first one, is not under test)
        main = AppDriver.toModule(MenuItem.Contact).get()
        // the start-up sync has stored the contacts
        AppDriver.waitFor("the sync") { OfficeApp.prefs.contactLastSyncDate.isNotEmpty() }
        AppDriver.waitFor("the contact list") { main.currentFragment is ContactListFragment }
        list = main.currentFragment as ContactListFragment
        AppDriver.waitFor("the private contacts") { list.viewModel.contacts.value?.size == 3 }
    }

    private fun contact(id: String) = server.store.find("contacts", "id", id)!!

    private fun openDetail(id: String): ContactDetailFragment {
        row(id).performClick()
        AppDriver.waitFor("the detail") { (main.currentFragment as? ContactDetailFragment)?.viewModel?.detailView?.value != null }
        return main.currentFragment as ContactDetailFragment
    }

    /** The list's row of contact [id]. */
    private fun row(id: String): View {
        val rows = list.binding.contactListRecyclerView
        val adapter = rows.adapter as ContactAdapter
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { adapter.contacts.getOrNull(rows.getChildAdapterPosition(it))?.id == id }
        AppDriver.waitFor("the row of $id") { row() != null }
        return row()!!
    }

    /** Long-presses the row of contact [id] and picks entry [item] of its menu. */
    private fun pickFromMenu(id: String, item: Int) {
        row(id).performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
    }

    /** The side menu's row [id] (starred, a box, a tag, the trash), the menu opened. */
    private fun sideMenuRow(id: String): SideMenuChildViewHolder {
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        val menu = main.binding.sideMenuRecyclerView
        var row: SideMenuChildViewHolder? = null
        AppDriver.waitFor("the side menu's row $id") {
            menu.scrollToPosition(maxOf(0, main.treeAdapter!!.displayNodes.indexOfFirst { it.content.id == id }))
            row = (0 until menu.childCount).map { menu.getChildViewHolder(menu.getChildAt(it)) }.filterIsInstance<SideMenuChildViewHolder>()
                .firstOrNull { (it.node?.content as? ListItem.SelectableItem.MailMenuItem)?.id == id }
            row != null
        }
        return row!!
    }

    /** Presses OK on the confirmation that shows (or is about to show). */
    private fun confirm() {
        AppDriver.waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? ChoiceDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
    }

    /** Picks the entry labelled [label] of the list dialog shown last. */
    private fun pick(label: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        shadowOf(dialog).clickOnItem(items.indexOf(label).also { assertTrue("$label in $items", it >= 0) })
    }

    private fun shown() = list.viewModel.contacts.value?.map { it.name }?.sorted()

    // 7. List, menus, search, index, star, trash, restore, empty trash, tags.
    @Test
    fun theListMenusSearchAndTrash() {
        assertEquals(listOf("Alice Kim", "강하늘", "나영희").sorted(), list.viewModel.contacts.value!!.map { it.name }.sorted())
        sideMenuRow("star").itemView.performClick()
        AppDriver.waitFor("the starred") { shown() == listOf("강하늘") }
        sideMenuRow("1").itemView.performClick()
        AppDriver.waitFor("the tag") { shown() == listOf("강하늘", "나영희") }
        // the search bar looks for the initials anywhere in the name (강하늘 is ㄱㅎㄴ); closing it shows the tag again
        // a tag load still under way may land after the search's, so any list shown counts
        val lists = mutableListOf<List<String>>()
        val watch = androidx.lifecycle.Observer<List<Contact>> { lists.add(it.map { c -> c.name }) }
        list.viewModel.contacts.observeForever(watch)
        list.topNavigationBar.imageButtonFour.performClick()
        list.topNavigationBar.searchField.setText("ㄴㅇ")
        AppDriver.waitFor("the initial search") { listOf("나영희") in lists }
        list.viewModel.contacts.removeObserver(watch)
        list.topNavigationBar.buttonFive.performClick()
        AppDriver.waitFor("the tag again") { shown() == listOf("강하늘", "나영희") }

        pickFromMenu("3", 0)
        AppDriver.waitFor("the star") {
            Json.str(contact("3"), "star") == "Y" && list.viewModel.contacts.value?.single { it.id == "3" }?.isStarred() == true
        }

        // select mode: the row of 3, the delete button, the confirmation
        list.topNavigationBar.buttonThree.performClick()
        row("3").performClick()
        list.topNavigationBar.imageButtonTwo.performClick()
        confirm()
        AppDriver.waitFor("the trash") { Json.bool(contact("3"), "trashed") && !list.isSelectionMode() }
        assertEquals("연락처 1개를 삭제했습니다.", main.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(listOf("강하늘"), (list.binding.contactListRecyclerView.adapter as ContactAdapter).contacts.map { it.name })
        sideMenuRow("trash").itemView.performClick()
        AppDriver.waitFor("the trash list") { shown() == listOf("나영희", "정지훈") }
        pickFromMenu("3", 0)
        AppDriver.waitFor("the restore") { !Json.bool(contact("3"), "trashed") }
        AppDriver.waitFor("the restored row gone") { (list.binding.contactListRecyclerView.adapter as ContactAdapter).contacts.map { it.name } == listOf("정지훈") }
        // the trash's bin button asks, then empties the trash
        list.topNavigationBar.topNaviRightBtn0.performClick()
        confirm()
        AppDriver.waitFor("the empty trash") { server.store.where("contacts", "id", "6").isEmpty() && shown() == emptyList<String>() }
    }

    // 7. Tags: a tag's button in the side menu renames it, then deletes it; its contacts stay.
    @Test
    fun aTagIsRenamedAndDeletedFromTheSideMenu() {
        sideMenuRow("1").binding.actionButton.performClick()
        pick(main.getString(R.string.change_name))
        val edit = ShadowDialog.getLatestDialog() as EditDialog
        edit.binding.input.setText("주요 거래처")
        AppDriver.waitFor("the name check") { edit.binding.btnOk.isEnabled }
        edit.binding.btnOk.performClick()
        AppDriver.waitFor("the new name") {
            Json.str(server.store.find("contact_tags", "id", "1")!!, "name") == "주요 거래처" && sideMenuRow("1").binding.titleText.text.toString() == "주요 거래처"
        }

        sideMenuRow("1").binding.actionButton.performClick()
        pick(main.getString(R.string.delete_tag))
        confirm()
        AppDriver.waitFor("the tag gone") { server.store.find("contact_tags", "id", "1") == null && main.treeAdapter!!.findNodeById("1") == null }
        assertFalse(Json.bool(contact("1"), "trashed"))
    }

    // 8. Detail: phones, emails, tags and addresses from the server.
    @Test
    fun theDetailShowsEveryRow() {
        val detail = openDetail("1")
        val dto = detail.viewModel.detailView.value!!
        assertEquals(listOf("02-2000-0001"), dto.phoneList.map { it.content })
        assertEquals(listOf("haneul.kang@client.example"), dto.emailList.map { it.content })
        assertEquals(listOf("거래처"), dto.tagList.map { it.content })
        assertEquals(2, detail.binding!!.phoneLayout.childCount)
    }

    // 9. Add: a contact with an extra phone and a tag.
    @Test
    fun addingAContactSavesItsRowsAndTags() {
        list.binding.addButton.performClick()
        AppDriver.waitFor("the form") { (main.currentFragment as? ContactAddFragment)?.view != null }
        val add = main.currentFragment as ContactAddFragment
        // the tag sheet: tag 거래처 checked, then the sheet closed
        add.binding.ivAddTag.performClick()
        val sheet = tagSheet(add)
        sheet.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.binding!!.b.back.performClick()
        AppDriver.waitFor("the tag on the form") { add.viewModel.tags.value?.map { it.name } == listOf("거래처") }
        // an extra row opens only once the first phone is filled in
        add.binding.contactAddPhoneBase.contactAddPhoneEdit.setText("010-5555-0101")
        add.binding.contactAddPhoneBase.contactAddPhoneButton.performClick()
        (add.binding.llPhone.getChildAt(add.binding.llPhone.childCount - 1).tag as ViewContactAddPhoneBinding).contactAddPhoneEdit.setText("02-555-0101")
        add.binding.etContactName.setText("라온")
        add.binding.includeTopNavigationBar.buttonOne.performClick()
        AppDriver.waitFor("the saved contact") { server.store.where("contacts", "name", "라온").isNotEmpty() }
        val id = Json.str(server.store.where("contacts", "name", "라온").single(), "id")
        AppDriver.waitFor("the rows") { server.store.where("contact_tag_links", "contact_id", id).isNotEmpty() }
        assertEquals(1, server.store.where("contact_phones", "contact_id", id).size)
        // fields left untouched are sent empty, not as their placeholders
        assertTrue(Json.str(contact(id), "company").isNullOrEmpty())
    }

    /** The add screen's tag sheet, its tags loaded. */
    private fun tagSheet(add: ContactAddFragment): SelectContactTagBottomSheet {
        AppDriver.waitFor("the picker") { add.parentFragmentManager.findFragmentByTag("SelectContactTagBottomSheet") != null }
        val sheet = add.parentFragmentManager.findFragmentByTag("SelectContactTagBottomSheet") as SelectContactTagBottomSheet
        AppDriver.waitFor("the tags") { sheet.binding?.recyclerView?.adapter is ContactTagAdapter }
        return sheet
    }

    // 10. Tags: the add screen's picker lists the private tags; a name typed in is checked against
    // them, and a new one is created from the sheet.
    @Test
    fun thePickerListsAndCreatesTags() {
        list.binding.addButton.performClick()
        AppDriver.waitFor("the form") { (main.currentFragment as? ContactAddFragment)?.view != null }
        val add = main.currentFragment as ContactAddFragment
        add.binding.ivAddTag.performClick()
        val sheet = tagSheet(add)
        val views = sheet.binding!!
        assertEquals(1, views.recyclerView.adapter!!.itemCount)
        views.editTagName.setText("신규")
        AppDriver.waitFor("a free name") { views.emptyLayout.visibility == View.VISIBLE && views.i.visibility == View.GONE }
        views.editTagName.setText("거래처")
        AppDriver.waitFor("a taken name") { views.emptyLayout.visibility == View.GONE && views.i.visibility == View.VISIBLE }
        views.editTagName.setText("신규")
        AppDriver.waitFor("a free name") { views.emptyLayout.visibility == View.VISIBLE }
        views.c.performClick()
        AppDriver.waitFor("the new tag") { server.store.where("contact_tags", "name", "신규").isNotEmpty() }
    }

    // 11. Recipients: the mail writer (here opened from a contact's detail) picks them from the address book.
    @Test
    fun pickingRecipientsFromTheMailWriter() {
        openDetail("1").binding!!.contactMail.performClick()
        AppDriver.waitFor("the mail writer") { main.currentFragment is MailWriteFragment }
        (main.currentFragment as MailWriteFragment).binding!!.receiverContactButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 0, 0)
        AppDriver.waitFor("the private contacts") {
            (main.supportFragmentManager.findFragmentByTag("SelectContactListFragment") as? SelectContactListFragment)?.viewModel?.contacts?.value?.size == 3
        }
    }

    // 7. Delete in select mode: of two shared contacts only the one the user may edit goes to the trash.
    @Test
    fun onlyTheDeletableOfTheSelectedContactsGoToTheTrash() {
        sideMenuRow("shared").itemView.performClick()
        AppDriver.waitFor("the shared contacts") { shown() == listOf("도매센터") }
        server.store.all("contacts").add(Json.obj("id", "9", "fk_user_info_no", 102, "label", "shared", "name", "본사 공용", "phone_type", "회사전화",
            "star", "N", "allow_editing", "N", "created", Json.now(), "updated", Json.now(), "trashed", false))
        MainActivity.requestSyncData(main)
        AppDriver.waitFor("the synced contact") { shown() == listOf("도매센터", "본사 공용") }
        list.topNavigationBar.buttonThree.performClick()
        row("4").performClick()
        row("9").performClick()
        list.topNavigationBar.imageButtonTwo.performClick()
        confirm()
        AppDriver.waitFor("the trash") { Json.bool(contact("4"), "trashed") && !list.isSelectionMode() }
        assertFalse(Json.bool(contact("9"), "trashed"))
    }

    // 12. Sync: a first sync stores everything; a later one (with filter[update-date][gte]) adds changes.
    @Test
    fun syncStoresContactsAndThenOnlyChanges() {
        val dao = list.viewModel.repository.contactDao
        val stored = runBlocking(Dispatchers.IO) { dao.findContactsByGroup("private") }.map { it.name }.sorted()
        assertEquals(listOf("Alice Kim", "강하늘", "나영희"), stored)
        server.store.all("contacts").add(Json.obj("id", "9", "fk_user_info_no", 101, "label", "private", "name", "새 연락처",
            "phone_type", "휴대폰", "star", "N", "created", Json.now(), "updated", Json.now(), "trashed", false))
        // the main screen syncs as it starts; afterwards the list shows what was synced
        MainActivity.requestSyncData(main)
        AppDriver.waitFor("the second sync") { list.viewModel.contacts.value?.size == 4 }
        assertEquals(4, runBlocking(Dispatchers.IO) { dao.findContactsByGroup("private") }.size)
    }

    // Rights: a shared contact that others may not edit is its owner's, the signed-in user by office user number.
    @Test
    fun aSharedContactIsEditableByItsOwnerOnly() {
        fun shared(owner: Long) = Contact("s$owner", "contacts", "shared", "공유", null, "휴대폰", null, null, null, null, null, null, null, "N", "N", owner)
        AppDriver.waitFor("the signed-in user") { OfficeApp.loginUserData.userInfoNo.isNotEmpty() }
        assertTrue(shared(101).canEditWithAllowance())
        assertFalse(shared(102).canEditWithAllowance())
    }

    // 8. Detail: its menu's delete moves the contact to the trash, says so and goes back to the list.
    @Test
    fun theDetailMenuMovesTheContactToTheTrash() {
        openDetail("2").binding!!.viewTopSubNavigationBar.imageButtonOne.performClick()
        pick(main.getString(R.string.delete))
        confirm()
        AppDriver.waitFor("the trash") { Json.bool(contact("2"), "trashed") && main.currentFragment is ContactListFragment }
        assertEquals("연락처 1개를 삭제했습니다.", main.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
