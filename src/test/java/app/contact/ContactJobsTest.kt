package app.contact

import app.contact.adapter.ContactAdapter
import app.contact.ui.ContactAddFragment
import app.contact.ui.ContactDetailFragment
import app.contact.ui.ContactListFragment
import app.contact.ui.SelectContactListFragment
import app.contact.ui.SelectContactTagBottomSheet
import app.mail.MailWriteFragment
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.db.model.ContactTag
import kr.co.solvemex.office.ui.contact.adapter.ContactTagAdapter
import office.types.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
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
        list.showContactDetail(list.viewModel.contacts.value!!.first { it.id == id })
        AppDriver.waitFor("the detail") { (main.currentFragment as? ContactDetailFragment)?.viewModel?.detailView?.value != null }
        return main.currentFragment as ContactDetailFragment
    }

    /** Long-presses the row of contact [id] and picks entry [item] of its menu. */
    private fun pickFromMenu(id: String, item: Int) {
        val rows = list.binding.contactListRecyclerView
        val adapter = rows.adapter as ContactAdapter
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { adapter.contacts.getOrNull(rows.getChildAdapterPosition(it))?.id == id }
        AppDriver.waitFor("the row of $id") { row() != null }
        row()!!.performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
    }

    // 7. List, menus, search, index, star, trash, restore, empty trash, tags.
    @Test
    fun theListMenusSearchAndTrash() {
        assertEquals(listOf("Alice Kim", "강하늘", "나영희").sorted(), list.viewModel.contacts.value!!.map { it.name }.sorted())
        list.viewModel.selectTag("star")
        AppDriver.waitFor("the starred") { list.viewModel.contacts.value?.map { it.name } == listOf("강하늘") }
        list.viewModel.selectTag("1")
        AppDriver.waitFor("the tag") { list.viewModel.contacts.value?.map { it.name }?.sorted() == listOf("강하늘", "나영희") }
        // the search looks for the initials anywhere in the name (강하늘 is ㄱㅎㄴ)
        list.viewModel.refresh(keyword = "ㄴㅇ")
        AppDriver.waitFor("the initial search") { list.viewModel.contacts.value?.map { it.name } == listOf("나영희") }
        list.viewModel.refresh(keyword = "")

        pickFromMenu("3", 0)
        AppDriver.waitFor("the star") { Json.str(contact("3"), "star") == "Y" }

        var trashed = false
        list.viewModel.deleteContacts(listOf("3")) { trashed = true }
        AppDriver.waitFor("the trash") { trashed }
        assertTrue(Json.bool(contact("3"), "trashed"))
        list.viewModel.selectTag("trash")
        AppDriver.waitFor("the trash list") { list.viewModel.contacts.value?.map { it.name }?.sorted() == listOf("나영희", "정지훈") }
        pickFromMenu("3", 0)
        AppDriver.waitFor("the restore") { !Json.bool(contact("3"), "trashed") }
        AppDriver.waitFor("the restored row gone") { (list.binding.contactListRecyclerView.adapter as ContactAdapter).contacts.map { it.name } == listOf("정지훈") }
        var emptied = false
        list.viewModel.deleteTrash { emptied = true }
        AppDriver.waitFor("the empty trash") { emptied }
        assertTrue(server.store.where("contacts", "id", "6").isEmpty())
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
        add.viewModel.updateTags(listOf(ContactTag("1", "private", "거래처", 101)))
        // an extra row opens only once the first phone is filled in
        add.binding.contactAddPhoneBase.contactAddPhoneEdit.setText("010-5555-0101")
        add.addPhoneRow(null, "02-555-0101")
        add.binding.etContactName.setText("라온")
        add.binding.includeTopNavigationBar.topNavigationButtonBarButton.performClick()
        AppDriver.waitFor("the saved contact") { server.store.where("contacts", "name", "라온").isNotEmpty() }
        val id = Json.str(server.store.where("contacts", "name", "라온").single(), "id")
        AppDriver.waitFor("the rows") { server.store.where("contact_tag_links", "contact_id", id).isNotEmpty() }
        assertEquals(1, server.store.where("contact_phones", "contact_id", id).size)
    }

    // 10. Tags: the add screen's picker lists the private tags and knows their names.
    @Test
    fun thePickerListsAndCreatesTags() {
        list.binding.addButton.performClick()
        AppDriver.waitFor("the form") { (main.currentFragment as? ContactAddFragment)?.view != null }
        val add = main.currentFragment as ContactAddFragment
        add.binding.ivAddTag.performClick()
        AppDriver.waitFor("the picker") { add.parentFragmentManager.findFragmentByTag("SelectContactTagBottomSheet") != null }
        val sheet = add.parentFragmentManager.findFragmentByTag("SelectContactTagBottomSheet") as SelectContactTagBottomSheet
        AppDriver.waitFor("the tags") { sheet.binding?.recyclerView?.adapter is ContactTagAdapter }
        assertEquals(1, sheet.binding!!.recyclerView.adapter!!.itemCount)
        var exists: Boolean? = null
        sheet.viewModel.tagNameExists("private", "거래처") { exists = it }
        AppDriver.waitFor("the name check") { exists != null }
        assertTrue(exists!!)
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

    // 12. Sync: a first sync stores everything; a later one (with filter[update-date][gte]) adds changes.
    @Test
    fun syncStoresContactsAndThenOnlyChanges() {
        val dao = list.viewModel.repository.contactDao
        val stored = runBlocking(Dispatchers.IO) { dao.findContactsByGroup("private") }.map { it.name }.sorted()
        assertEquals(listOf("Alice Kim", "강하늘", "나영희"), stored)
        server.store.all("contacts").add(Json.obj("id", "9", "fk_user_info_no", 101, "label", "private", "name", "새 연락처",
            "phone_type", "휴대폰", "star", "N", "created", Json.now(), "updated", Json.now(), "trashed", false))
        var done = false
        main.viewModel.requestSyncData { done = true }
        AppDriver.waitFor("the second sync") { done }
        assertEquals(4, runBlocking(Dispatchers.IO) { dao.findContactsByGroup("private") }.size)
    }
}
