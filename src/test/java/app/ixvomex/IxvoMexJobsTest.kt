/*
 * Robolectric tests drive the main activity's shared-mail screens from start to finish: the list,
 * filters, managers, account rights, the reader, downloads and the writer. Each test checks the
 * result in the UI and in the server's store. setUp creates the server. openSharedMail sets main,
 * and every helper that reads main or the current fragment must run after it. pick, menu and
 * confirm act on the dialog shown last, so each must follow the click that opens that dialog. The
 * store is the record the waits poll until the app's requests have landed.
 */
package app.ixvomex

import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import app.accounts.UserAdapter
import app.mail3.MailListAdapter
import app.selection.SelectAdapter
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import start.pickFirstPhoto
import start.shown
import standin.server.Json
import standin.server.StandInServer

/**
 * The shared mailbox jobs, each from the main screen's shared-mail menu against the stand-in
 * (seed: minjun manages account 1 "고객지원" with 24 mails; mail 1023 has a file, two comments
 * and seoyeon as its manager; in account 2 "영업팀" he may write but not delete).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IxvoMexJobsTest {

    /**
     * Assigned again by setUp before each test; the assertions read its store directly.
     */
    private lateinit var server: StandInServer
    /**
     * Set only in openSharedMail, so touching it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    /**
     * Nullable lookup: the delete tests wait for it to return null once the record is gone.
     */
    private fun mail(no: String) = server.store.find("ixvomex_mails", "mail_no", no)

    /**
     * The safe cast yields null while another fragment is on top, so a wait polling it keeps
     * waiting instead of throwing.
     */
    private fun list() = main.currentFragment as? IxvoMexListFragment

    private fun openSharedMail(): IxvoMexListFragment {
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.IxvoMex)
        // Exactly 20 is one full page: the account holds 24 mails, so the rest come only when the
        // list is scrolled.
        AppDriver.waitFor("the first page of the account") { list()?.viewModel?.mails?.value?.size == 20 }
        return list()!!
    }

    /**
     * Empty while the mails are still null, so comparisons made during a wait never throw.
     */
    private fun ids(list: IxvoMexListFragment) = list.viewModel.mails.value.orEmpty().map { it.id }

    /** The list's row of mail [id], bound as the list now stands. */
    private fun row(list: IxvoMexListFragment, id: String): MailListAdapter.MailViewHolder {
        val rows = list.binding!!.list
        val adapter = rows.adapter as MailListAdapter
        AppDriver.waitFor("mail $id in the list") { adapter.currentList.any { it.id == id } }
        // The wait above guarantees a match, so the index is never -1.
        val at = adapter.currentList.indexOfFirst { it.id == id }
        rows.scrollToPosition(at)
        // the scroll is laid out with the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A holder exists only once the scrolled row is actually laid out, not merely bound in the
        // adapter.
        AppDriver.waitFor("the row of $id") { rows.findViewHolderForAdapterPosition(at) != null }
        return rows.findViewHolderForAdapterPosition(at) as MailListAdapter.MailViewHolder
    }

    /** Selection mode from the top bar, then a tap on each mail's row. */
    private fun select(list: IxvoMexListFragment, vararg ids: String) {
        // buttonThree toggles selection mode, and a later test leaves the mode through it, so the
        // check keeps repeated calls from switching the mode off.
        if (!list.isSelectionMode()) list.topNavigationBar.buttonThree.performClick()
        // In selection mode a row tap selects the mail instead of opening it.
        ids.forEach { row(list, it).binding.rootLayout.performClick() }
    }

    /** The labels of the menu dialog shown last. */
    private fun menu() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() }

    /** Picks [label] in the menu dialog shown last. */
    private fun pick(label: String) {
        val menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // indexOfFirst gives -1 if no label matches exactly, so the label must be the full
        // resolved text.
        menu.clickOnItem(menu.items.indexOfFirst { it.toString() == label })
    }

    /** The action menu of the selected mails (the selection bar's action button). */
    private fun action(list: IxvoMexListFragment, label: Int) {
        // Opens the action menu of the selection bar; the string resource is resolved to match the
        // dialog's item text.
        list.topNavigationBar.imageButtonTwo.performClick()
        pick(list.getString(label))
    }

    /**
     * Presses OK in the last dialog shown, which answers the delete questions.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()

    /** The row of a sheet's list whose item [matches]. */
    private fun <T> tapRow(rows: androidx.recyclerview.widget.RecyclerView, items: List<T>, matches: (T) -> Boolean) {
        // items must be the adapter's own list so that its index equals the adapter position.
        val at = items.indexOfFirst(matches)
        AppDriver.waitFor("the sheet's row") { rows.findViewHolderForAdapterPosition(at) != null }
        rows.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
    }

    /** The writer opened from the list's write button, once the account's setting and serial key are in. */
    private fun writer(): IxvoMexWriteFragment {
        // Opening the list first also sets main, which the wait below reads.
        openSharedMail().binding!!.floatingButton.performClick()
        // Both values must be present: uploads are filed under the serial key, and the sender
        // comes from the account setting.
        AppDriver.waitFor("the writer and its serial key") { main.shown<IxvoMexWriteFragment>()?.viewModel?.let { it.accountSetting.value != null && it.keyword.value != null } == true }
        return main.shown<IxvoMexWriteFragment>()!!
    }

    /** Picks the media sheet's first photo through attach option [option] of [writer]. */
    private fun attachPhoto(writer: IxvoMexWriteFragment, option: Int) {
        writer.binding!!.attachButton.performClick()
        // The option is an index into the attach option array; the tests use 0 for a file
        // attachment and 2 for an image in the body.
        pick(main.resources.getStringArray(R.array.mail_attach_option_array)[option])
        // Answers the media picker with the first photo of the content provider the test
        // registered.
        main.pickFirstPhoto()
    }

    /** Sends [writer]'s mail with [subject] to the sales account. */
    private fun send(writer: IxvoMexWriteFragment, subject: String) {
        // The recipient is account 2, and the send tests then look for the mail among account 2's
        // records.
        writer.binding!!.mailWriteReceiverEdit.setText("sales@groupware.example,")
        writer.binding!!.mailWriteSubject.setText(subject)
        // The first button of the writer's bar sends the mail.
        writer.binding!!.viewTopSubNavigationBar.imageButtonOne.performClick()
    }

    private fun reader(list: IxvoMexListFragment, id: String): MailReadFragment {
        row(list, id).binding.rootLayout.performClick()
        // Waiting for this id keeps a reader still showing an earlier mail from passing the check.
        AppDriver.waitFor("the reader") { main.shown<MailReadFragment>()?.viewModel?.mail?.value?.id == id }
        return main.shown<MailReadFragment>()!!
    }

    // 12. Shared mail list: the account's labels, 20 a page and the next at the end, the star of a
    // row, a move into a label through the label sheet, a delete after its question.
    @Test
    fun theAccountListsItsMailsAndStarMoveAndDeleteReachTheServer() {
        val list = openSharedMail()
        // Account 1 is the one opened by default.
        assertEquals("1", list.viewModel.account.value!!.accountId)
        // Each account shows its all, inbox and sent boxes, suffixed with its account id, then its
        // own labels.
        assertEquals(listOf("all_1", "inbox_1", "sent_1", "11", "12"), list.viewModel.mailBoxes.map { it.id })
        val rows = list.binding!!.list
        // The list is measured and laid out at 1080x1920 on every poll, so it gains children once
        // the first page is bound.
        AppDriver.waitFor("the first page laid out") { rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920); rows.childCount > 0 }
        // Scrolling far past the end triggers the next page: 20 plus the remaining 4 makes 24.
        rows.scrollBy(0, 100_000)
        AppDriver.waitFor("the second page") { list.viewModel.mails.value!!.size == 24 }
        // read marks are the user's own: the readers' numbers are office user numbers, as the login user's
        assertTrue(list.viewModel.mails.value!!.first { it.id == "1001" }.isRead)
        assertFalse(list.viewModel.mails.value!!.first { it.id == "1002" }.isRead)

        row(list, "1002").binding.starCheckBox.performClick()
        // The star tap reaches the server as is_star Y on the mail's record.
        AppDriver.waitFor("the star") { Json.str(mail("1002"), "is_star") == "Y" }

        select(list, "1002")
        action(list, R.string.move)
        AppDriver.waitFor("the label sheet") { main.shown<SelectIxvoMexBoxSheet>()?.binding?.recyclerView?.adapter != null }
        val labels = main.shown<SelectIxvoMexBoxSheet>()!!.binding!!
        // Label 12 is picked by id from the sheet's items, then confirmed with the title's
        // secondary button.
        tapRow(labels.recyclerView, (labels.recyclerView.adapter as SelectAdapter<*>).items) { (it as app.board.model.MailBox).id == "12" }
        labels.titleLayout.secondaryButton.performClick()
        // A finished move both changes label_no and ends selection mode.
        AppDriver.waitFor("the move") { Json.str(mail("1002"), "label_no") == "12" && !list.isSelectionMode() }

        select(list, "1008")
        // In selection mode imageButtonOne is delete, which asks its question first.
        list.topNavigationBar.imageButtonOne.performClick()
        confirm()
        // The mail must be gone from both the store and the list.
        AppDriver.waitFor("the delete") { mail("1008") == null && "1008" !in ids(list) }
    }

    // 12. Filters: the title's quick filters (starred, unread) and a search by sender.
    @Test
    fun quickFiltersAndASearchBySenderNarrowTheList() {
        val list = openSharedMail()
        // layoutFive opens the title's filter menu; entry 1 must leave exactly the two starred
        // mails.
        list.topNavigationBar.layoutFive.performClick()
        pick(main.resources.getStringArray(R.array.mail_filter_menu)[1])
        AppDriver.waitFor("the starred mails") { ids(list).toSet() == setOf("1001", "1004") }
        list.topNavigationBar.layoutFive.performClick()
        pick(main.resources.getStringArray(R.array.mail_filter_menu)[4])
        // After entry 4 the list must hold exactly these nine mails.
        AppDriver.waitFor("the read mails") { ids(list).toSet() == setOf("1001", "1004", "1007", "1010", "1013", "1016", "1019", "1022", "1101") }

        list.topNavigationBar.imageButtonFour.performClick()
        // Typing fills the auto-complete list with search types, and position 1 is expected to
        // search by sender.
        list.topNavigationBar.searchField.setText("gildong")
        val types = list.binding!!.searchAutoCompleteRecyclerView
        AppDriver.waitFor("the search types") { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.waitFor("the sender's mails") { ids(list).toSet() == setOf("1001", "1006", "1011", "1016", "1021") }
    }

    // 12. Managers from the member sheet replace the mail's managers; unsubscribing the sender
    // adds the account's rule and deletes the selected mail.
    @Test
    fun managersAreReplacedAndAnUnsubscribedSendersMailIsDeleted() {
        val list = openSharedMail()
        select(list, "1022")
        action(list, R.string.set_manager)
        // The member sheet is ready once its three members are bound.
        AppDriver.waitFor("the members") { (main.shown<SelectIxvoMexMemberSheet>()?.binding?.recyclerView?.adapter?.itemCount ?: 0) == 3 }
        val members = main.shown<SelectIxvoMexMemberSheet>()!!.binding!!
        // The member is found by display name among the adapter's users.
        tapRow(members.recyclerView, (members.recyclerView.adapter as UserAdapter).items) { it.name == "이서연" }
        members.titleLayout.secondaryButton.performClick()
        AppDriver.waitFor("the managers") {
            // The record must end with a single manager, user 102, so the earlier manager was
            // replaced, not added to.
            server.store.where("ixvomex_workers", "mail_no", "1022").map { Json.str(it, "user_no") } == listOf("102") && !list.isSelectionMode()
        }

        select(list, "1012")
        action(list, R.string.unsubscribe)
        AppDriver.waitFor("the unsubscribe sheet") { main.shown<UnsubscribeSheet>()?.binding != null }
        main.shown<UnsubscribeSheet>()!!.binding!!.titleLayout.secondaryButton.performClick()
        AppDriver.waitFor("the rule and the delete") {
            // One confirmation both adds account 1's rule for the sender's address and deletes the
            // mail.
            server.store.where("ixvomex_rules", "account_no", "1").any { Json.str(it, "address") == "chulsoo@client.example" } && mail("1012") == null
        }
    }

    // 12/13. The account picker of the title opens the other account; where the user may neither
    // write nor delete, the list offers no write, delete or unsubscribe and the reader no edit or delete.
    @Test
    fun anotherAccountOffersOnlyWhatTheUsersRightsAllow() {
        // Changes the seed before the app loads it, so in account 2 the user may now neither write
        // nor delete.
        server.store.find("ixvomex_accounts", "account_no", "2")!!.getAsJsonArray("members")[0].asJsonObject.addProperty("write", "N")
        val list = openSharedMail()
        // In account 1 the write button shows, so the GONE checks below come from account 2's
        // rights.
        assertEquals(View.VISIBLE, list.binding!!.floatingButton.visibility)
        // The title's navigation button opens the account picker.
        main.binding.topBar.navigationButton.performClick()
        AppDriver.waitFor("the account sheet") { main.shown<AccountSelectSheet>()?.binding?.recyclerView?.adapter != null }
        val accounts = main.shown<AccountSelectSheet>()!!.binding!!
        tapRow(accounts.recyclerView, (accounts.recyclerView.adapter as SelectAdapter<*>).items) {
            (it as kr.co.solvemex.office.db.model.IxvoMexAccount).accountId == "2"
        }
        accounts.titleLayout.secondaryButton.performClick()
        // Account 2 holds only mail 2001.
        AppDriver.waitFor("the other account's mails") { ids(list) == listOf("2001") }
        assertEquals(View.GONE, list.binding!!.floatingButton.visibility)
        assertEquals(View.GONE, list.topNavigationBar.imageButtonOne.visibility)
        select(list, "2001")
        list.topNavigationBar.imageButtonTwo.performClick()
        // Only move and set manager remain, with no delete or unsubscribe entry.
        assertEquals(listOf(main.getString(R.string.move), main.getString(R.string.set_manager)), menu())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // Leaving selection mode lets the next row tap open the reader.
        list.topNavigationBar.buttonThree.performClick()

        val reader = reader(list, "2001")
        // imageButtonThree is the reader's delete, as the reading test uses it; the reader shows
        // it only when the rights allow.
        AppDriver.waitFor("the reader's buttons") { reader.binding!!.viewTopSubNavigationBar.imageButtonThree.visibility == View.GONE }
        assertEquals(View.GONE, reader.binding!!.viewTopSubNavigationBar.imageButtonTwo.visibility)
    }

    // 13. Shared mail read: the mail with its comments; a comment is added, the user's own comment
    // deleted (another's offers no delete), and the mail deleted from the reader's bar after its question.
    @Test
    fun aReadMailTakesAndLosesACommentAndIsDeleted() {
        val reader = reader(openSharedMail(), "1023")
        // attachments3 holds the comments; two are seeded on this mail.
        AppDriver.waitFor("the comments") { reader.viewModel.attachments3.value?.size == 2 }
        // textView5 shows the mail's manager.
        assertEquals("이서연", reader.binding!!.textView5.text.toString())
        // Opening the mail records a read mark in its readers array.
        AppDriver.waitFor("the read mark") { mail("1023")!!.getAsJsonArray("readers").size() > 0 }

        reader.binding!!.editText.setText("확인했습니다")
        reader.binding!!.imageButton.performClick()
        AppDriver.waitFor("the new comment") { reader.viewModel.attachments3.value?.size == 3 }
        // The count covers only displayed comments, so records with other is_display values are
        // not counted.
        assertEquals(3, server.store.where("ixvomex_comments", "mail_no", "1023").count { Json.str(it, "is_display") == "Y" })

        val comments = reader.binding!!.commentList
        AppDriver.waitFor("the comment rows") { comments.childCount == 3 }
        // Finds the holder by the comment bound at its position, so the lookup does not depend on
        // the order of the children.
        fun deleteOf(id: String) = (0 until 3).map { comments.findViewHolderForAdapterPosition(it)!! }
            .first { h -> reader.viewModel.attachments3.value!![h.bindingAdapterPosition].id == id }.itemView.findViewById<View>(R.id.deleteButton)
        // Comment 1 is another user's and shows no delete; comment 2 is the user's own.
        assertEquals(View.GONE, deleteOf("1").visibility)
        deleteOf("2").performClick()
        confirm()
        // The deletion must reach both the store and the reader's list.
        AppDriver.waitFor("the comment deleted") { server.store.find("ixvomex_comments", "id", "2") == null && reader.viewModel.attachments3.value?.size == 2 }

        reader.binding!!.viewTopSubNavigationBar.imageButtonThree.performClick()
        confirm()
        AppDriver.waitFor("the delete") { mail("1023") == null }
        // Deleting the mail also removes its comments from the store.
        assertNull(server.store.find("ixvomex_comments", "mail_no", "1023"))
    }

    // 13. Downloads: a text file of the mail opens as text from its row; "save all" saves the mail
    // with its files as a zip (offered to users whose files open without a preview).
    @Test
    fun aReadMailsFileOpensAsTextAndTheMailIsSavedAsAZip() {
        // Turns downloads off in the mobile security record; the text file must still open in a
        // dialog.
        server.store.record("mobile_security").addProperty("allow_file_download", false)
        // Registers a media provider so that saves to MediaStore land where saved() can query
        // them.
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.DeviceMediaStore::class.java, "media")
        val reader = reader(openSharedMail(), "1023")
        val rows = reader.binding!!.itemExpandLayout.getRecyclerView()!!
        AppDriver.waitFor("the file row") { rows.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first file row opens the text file.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.waitFor("the text") {
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == "주문번호 2024-0501\n수량 3"
        }
        // textView2 is the save-all button, which is expected to be visible here.
        assertEquals(View.VISIBLE, reader.binding!!.textView2.visibility)
        reader.binding!!.textView2.performClick()
        // Lists every display name in the external files collection, reading the cursor until
        // moveToNext fails.
        fun saved() = main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        // (the saved name has the subject's '#' as '_')
        AppDriver.waitFor("the zip in Downloads") { saved().contains("제품 사용법 문의 _23.zip") }
    }

    // 14. Shared mail write: serial key and sender of the account, a photo attached through the
    // media picker, the send.
    @Test
    fun aMailWrittenFromTheAccountGoesOutWithItsFile() {
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.OnePhoto::class.java, "media")
        val writer = writer()
        // The serial key comes from the server when the writer opens, so an empty one would mean
        // the wait accepted a blank value.
        assertTrue(writer.viewModel.keyword.value.isNotEmpty())
        // The sender line quotes the account's name before its address.
        assertEquals("\"고객지원\" <support@groupware.example>", writer.binding!!.senderText.text.toString())

        attachPhoto(writer, 0)
        AppDriver.waitFor("the upload, done on both sides") {
            // The upload must be on the server under the serial key, and the writer must no longer
            // count it as uploading, before the send.
            server.store.where("ixvomex_uploads", "serial_key", writer.viewModel.keyword.value).isNotEmpty() && !writer.viewModel.hasUploading()
        }

        send(writer, "견적")
        // The sender's copy is stored with kind send; account 2 receives its own copy.
        AppDriver.waitFor("the sent mail") { server.store.all("ixvomex_mails").any { Json.str(it, "subject") == "견적" && Json.str(it, "kind") == "send" } }
        AppDriver.waitFor("the received mail") { server.store.where("ixvomex_mails", "account_no", "2").any { Json.str(it, "subject") == "견적" } }
        val received = server.store.where("ixvomex_mails", "account_no", "2").first { Json.str(it, "subject") == "견적" }
        // The attached photo keeps its file name in the received mail.
        assertEquals("사진.png", Json.str(received.getAsJsonArray("attachments")[0].asJsonObject, "file_name"))
    }

    // 14. A gallery image of the shared-mail writer goes into the body as the account's upload and
    // reaches the recipient as an inline (cid) file. (The editor's page is the device's WebView: the
    // test reports it loaded.)
    @Test
    fun anImageInTheBodyReachesTheRecipientInline() {
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.OnePhoto::class.java, "media")
        val writer = writer()
        val editor = writer.binding!!.editor
        // The WebView loads nothing under Robolectric, so the test reports the editor page as
        // loaded to start the editor.
        shadowOf(editor).webViewClient.onPageFinished(editor, "file:///android_asset/editor.html")
        // the writer fills its body half a second after it opens, the account's signature with its own answer: an image goes in after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppDriver.waitFor("the signature in the body") { !editor.html.isNullOrEmpty() }
        // Option 2 puts the picked image into the body instead of attaching it.
        attachPhoto(writer, 2)
        AppDriver.waitFor("the image in the body") { shadowOf(editor).lastEvaluatedJavascript?.contains("RE.insertImage") == true }
        // single() fails unless exactly one upload exists under the serial key.
        val image = server.store.where("ixvomex_uploads", "serial_key", writer.viewModel.keyword.value).single()
        assertEquals("Y", Json.str(image, "is_cid"))
        // The inserted image refers to the upload's id, which links the body to the stored file.
        assertTrue(shadowOf(editor).lastEvaluatedJavascript!!.contains("images/" + Json.str(image, "id")))

        send(writer, "사진")
        AppDriver.waitFor("the received mail") { server.store.where("ixvomex_mails", "account_no", "2").any { Json.str(it, "subject") == "사진" } }
        // The image arrives as the mail's only attachment, marked inline.
        val file = server.store.where("ixvomex_mails", "account_no", "2").first { Json.str(it, "subject") == "사진" }.getAsJsonArray("attachments").single().asJsonObject
        assertEquals("Y", Json.str(file, "is_cid"))
    }
}
