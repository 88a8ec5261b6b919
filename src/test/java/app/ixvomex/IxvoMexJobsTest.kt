package app.ixvomex

import app.board.model.FileInfo
import app.mail3.MailListAdapter
import java.io.File
import kr.co.solvemex.office.MainActivity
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
import start.AppDriver
import standin.server.Json
import standin.server.StandInServer

/**
 * The shared mailbox jobs, each from the main screen's shared-mail menu against the stand-in
 * (seed: minjun manages account 1 "고객지원" with 24 mails; mail 1023 has a file, two comments
 * and seoyeon as its manager).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IxvoMexJobsTest {

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    private fun mail(no: String) = server.store.find("ixvomex_mails", "mail_no", no)

    private fun list() = main.currentFragment as? IxvoMexListFragment

    private fun openSharedMail(): IxvoMexListFragment {
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.IxvoMex)
        AppDriver.waitFor("the first page of the account") { list()?.viewModel?.mails?.value?.size == 20 }
        return list()!!
    }

    private fun reader(): MailReadFragment {
        val list = openSharedMail()
        list.onItemsSelected(list.viewModel.mails.value!!, "1023")
        AppDriver.waitFor("the reader") { (main.currentFragment as? MailReadFragment)?.viewModel?.mail?.value?.id == "1023" }
        return main.currentFragment as MailReadFragment
    }

    // 12. Shared mail list: the account's labels, 20 a page, star, move into a label, delete.
    @Test
    fun theAccountListsItsMailsAndStarMoveAndDeleteReachTheServer() {
        val list = openSharedMail()
        assertEquals("1", list.viewModel.account.value!!.accountId)
        assertEquals(listOf("all_1", "inbox_1", "sent_1", "11", "12"), list.viewModel.mailBoxes.map { it.id })
        list.viewModel.setSortOrder(0)
        AppDriver.waitFor("the second page") { list.viewModel.mails.value!!.size == 24 }
        // read marks are the user's own: the readers' numbers are office user numbers, as the login user's
        assertTrue(list.viewModel.mails.value!!.first { it.id == "1001" }.isRead)
        assertFalse(list.viewModel.mails.value!!.first { it.id == "1002" }.isRead)

        val first = list.viewModel.mails.value!![0]
        list.onItemChecked(first, true)
        AppDriver.waitFor("the star") { Json.str(mail(first.id), "is_star") == "Y" }
        list.viewModel.moveMailsToBox(listOf(first.id), "12") {}
        AppDriver.waitFor("the move") { Json.str(mail(first.id), "label_no") == "12" }

        (list.binding!!.recyclerView.adapter as MailListAdapter).selectedItems.add(first)
        list.viewModel.deleteMails(listOf(first.id), MailDeleteCallback(list))
        AppDriver.waitFor("the delete") { mail(first.id) == null && list.viewModel.mails.value!!.none { it.id == first.id } }
    }

    // 13. Shared mail read: the mail with its comments; a comment is added and the mail deleted.
    @Test
    fun aReadMailTakesACommentAndIsDeleted() {
        val reader = reader()
        AppDriver.waitFor("the comments") { reader.viewModel.attachments3.value?.size == 2 }
        assertEquals("이서연", reader.binding!!.textView5.text.toString())
        AppDriver.waitFor("the read mark") { mail("1023")!!.getAsJsonArray("readers").size() > 0 }

        reader.binding!!.editText.setText("확인했습니다")
        reader.binding!!.imageButton.performClick()
        AppDriver.waitFor("the new comment") { reader.viewModel.attachments3.value?.size == 3 }
        assertEquals(3, server.store.where("ixvomex_comments", "mail_no", "1023").count { Json.str(it, "is_display") == "Y" })

        reader.viewModel.deleteMail(DeleteMailAction(reader))
        AppDriver.waitFor("the delete") { mail("1023") == null }
        assertNull(server.store.find("ixvomex_comments", "mail_no", "1023"))
    }

    // 14. Shared mail write: serial key and sender of the account, a file upload, the send.
    @Test
    fun aMailWrittenFromTheAccountGoesOutWithItsFile() {
        val list = openSharedMail()
        list.refreshList()
        AppDriver.waitFor("the writer") { (main.currentFragment as? IxvoMexWriteFragment)?.viewModel?.accountSetting?.value != null }
        val writer = main.currentFragment as IxvoMexWriteFragment
        assertTrue(writer.viewModel.keyword.value.isNotEmpty())
        assertEquals("\"고객지원\" <support@groupware.example>", writer.binding!!.senderText.text.toString())

        val file = File.createTempFile("견적서", ".txt").apply { writeText("견적 내용") }
        writer.viewModel.uploadFile("t1", {}, "1", FileInfo(file, "견적.txt", "text/plain", false, file.length(), null, false))
        AppDriver.waitFor("the upload") { server.store.where("ixvomex_uploads", "serial_key", writer.viewModel.keyword.value).isNotEmpty() }

        writer.sendMailRequest("", listOf("sales@groupware.example"), emptyList(), emptyList(), "<p>견적 보냅니다</p>", "견적", HashMap())
        AppDriver.waitFor("the sent mail") { server.store.all("ixvomex_mails").any { Json.str(it, "subject") == "견적" && Json.str(it, "kind") == "send" } }
        AppDriver.waitFor("the received mail") { server.store.where("ixvomex_mails", "account_no", "2").any { Json.str(it, "subject") == "견적" } }
        val received = server.store.where("ixvomex_mails", "account_no", "2").first { Json.str(it, "subject") == "견적" }
        assertEquals("견적.txt", Json.str(received.getAsJsonArray("attachments")[0].asJsonObject, "file_name"))
    }
}
