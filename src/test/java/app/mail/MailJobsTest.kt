/*
 * Drives the app's mail screens end to end under Robolectric against an in-process server whose
 * store the tests read and edit directly. Each test gets its server in setUp, reaches the main
 * screen through AppDriver, switches to the Mail menu and then clicks views, dialogs and fragments
 * as a user would. The app answers asynchronously, so every check after an action polls with
 * AppDriver.waitFor instead of asserting at once. Helpers share the main field, which only
 * openMail sets, so any helper that reads main or list() must run after openMail or newMail.
 */
package app.mail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import app.mail3.MailListAdapter
import app.pickers.DateTimePickerDialog
import app.tree.ListItem
import com.google.gson.JsonObject
import java.io.File
import java.time.Duration
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import office.types.MailBoxCode
import office.types.MenuItem
import office.types.ReplyMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.pickFirstPhoto
import start.row
import start.shown
import standin.server.Json
import standin.server.StandInServer

/**
 * The personal mail jobs, each from the main screen's Mail menu against the stand-in server
 * (seed: minjun's inbox b0 with mails 1-3, the locked box 102, approval mail 11, sent mail 4 with
 * read receipts).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MailJobsTest {

    /**
     * Assigned in setUp before every test; the store behind it is both the data the app loads and
     * what the assertions query.
     */
    private lateinit var server: StandInServer
    /**
     * Set only by openMail; being lateinit, reading it from a helper before openMail has run
     * throws instead of returning null.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    /**
     * Looks up the mails row whose id field equals the number as text. A null result is what the
     * delete and draft tests wait for, and some tests edit the returned object before the app
     * loads it.
     */
    private fun mail(id: Int): JsonObject? = server.store.find("mails", "id", id.toString())

    private fun openMail(): MailListFragment {
        // Every test starts here, so each one begins from a freshly reached main screen.
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.Mail)
        // Waits for the three seeded inbox mails, so every caller starts with the inbox loaded and
        // its rows bound.
        AppDriver.waitFor("the inbox") { list()?.viewModel?.mails?.value?.size == 3 }
        return list()!!
    }

    /**
     * The safe cast gives null while the reader, writer or password screen is current, which the
     * waitFor lambdas rely on to tell when the list is back.
     */
    private fun list() = main.currentFragment as? MailListFragment

    private fun open(box: String): MailListFragment {
        val list = list()!!
        // Searches the box tree only one level deep: each top item plus its direct children. The
        // first SelectableItem with the given id is clicked, and first throws
        // NoSuchElementException if no such box is at either level.
        list.onItemClicked(list.viewModel.mutableTreeItems.value!!.flatMap { listOf(it) + it.children }
            .map { it.content }.filterIsInstance<ListItem.SelectableItem>().first { it.id == box })
        // Returns the same fragment; the picked box's mails load later, so callers wait on
        // subjects before asserting.
        return list
    }

    /** A new mail's writer, opened over the mail list, once its senders and keyword are loaded. */
    private fun newMail(): MailWriteFragment {
        // The list's floating button opens an empty writer on top of the list.
        openMail().binding!!.floatingButton.performClick()
        // Also waits for lastKeyword, because attach and the inline-image test find the uploaded
        // temp files by the mail_serial that equals this key.
        AppDriver.waitFor("the senders") { main.shown<MailWriteFragment>().let { it != null && it.viewModel.senders.value != null && it.viewModel.lastKeyword.isNotEmpty() } }
        return main.shown<MailWriteFragment>()!!
    }

    /** The password screen of the locked box 102, opened from the box list. */
    private fun passwordScreen(): InputMailBoxPwdFragment {
        // The locked box does not list its mails on a tap; the list replaces itself with the
        // password screen instead.
        open("102")
        // Polls currentFragment rather than shown, because the password screen takes the list's
        // place.
        AppDriver.waitFor("the password screen") { main.currentFragment is InputMailBoxPwdFragment }
        return main.currentFragment as InputMailBoxPwdFragment
    }

    /**
     * orEmpty turns a list that has not loaded yet into an empty list of subjects, so polling can
     * start before the first load.
     */
    private fun subjects(list: MailListFragment) = list.viewModel.mails.value.orEmpty().map { it.subject }

    /** The reader of mail [id] of the list's box, once the mail is loaded. */
    private fun read(list: MailListFragment, id: String): MailReadFragment {
        // The reader is opened through the list's own callback, with the whole current page and
        // the wanted id, not through a row click.
        list.onItemsSelected(list.viewModel.mails.value!!, id)
        // Waits for the loaded mail's id, not only for the fragment, so the binding already shows
        // this mail when it is returned.
        AppDriver.waitFor("the reader") { main.shown<MailReadFragment>()?.viewModel?.mail?.value?.id == id }
        return main.shown<MailReadFragment>()!!
    }

    /** Picks [label] in the menu dialog shown last. */
    private fun pick(label: String) {
        // Finds the entry by its displayed text. If the label is absent, indexOfFirst gives -1 and
        // the click goes to that index.
        val menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        menu.clickOnItem(menu.items.indexOfFirst { it.toString() == label })
    }

    /**
     * Used for the app's custom confirm dialogs, whose OK button is a view with id btn_ok rather
     * than a dialog item.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()

    /** The writer opened in [mode], once its senders are in and it has filled itself from the mail (500 ms on). */
    private fun writer(mode: ReplyMode, filled: (MailWriteFragment) -> Boolean = { true }): MailWriteFragment {
        // Matches the writer by its send type as well, so a writer from an earlier step in another
        // mode is not taken.
        AppDriver.waitFor("the writer") {
            main.shown<MailWriteFragment>().let { it != null && it.getSendType() == mode && it.viewModel.senders.value != null }
        }
        val write = main.shown<MailWriteFragment>()!!
        // Advances the main looper's clock by 500 ms so the writer's delayed fill from the
        // original mail runs before the filled predicate is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppDriver.waitFor("the writer filled") { filled(write) }
        return write
    }

    /**
     * Reads the chips as the String tags of the layout's TextView children. Other children are
     * skipped, so a layout with one chip tagged with an address gives a one-element list.
     */
    private fun chips(layout: ViewGroup) = (0 until layout.childCount).mapNotNull { (layout.getChildAt(it) as? TextView)?.tag as? String }

    /**
     * The list's RecyclerView adapter, cast to the mail adapter to reach currentList and
     * selectedItems.
     */
    private fun adapter(list: MailListFragment) = list.binding!!.list.adapter as MailListAdapter

    /** The row of mail [id] in the list. */
    private fun rowOf(list: MailListFragment, id: String) = row(list.binding!!.list) { adapter(list).currentList.indexOfFirst { it.id == id } }

    /** Selection mode from the top bar, with the rows of [ids] tapped. */
    private fun select(list: MailListFragment, vararg ids: String) {
        // buttonThree puts the list into selection mode, so the row taps that follow select mails
        // instead of opening them.
        list.topNavigationBar!!.buttonThree.performClick()
        ids.forEach { id -> (rowOf(list, id) as MailListAdapter.MailViewHolder).binding.rootLayout.performClick() }
        // Compares as sets, so the order in which the rows were tapped does not matter.
        AppDriver.waitFor("the selection") { adapter(list).selectedItems.map { it.id }.toSet() == ids.toSet() }
    }

    // 1. Mailbox tree and list: boxes with counts, a page of mails, a right swipe toggles read.
    @Test
    fun theInboxListsItsMailsAndASwipeMarksOneRead() {
        val list = openMail()
        // The inbox lists the three seeded mails in this order, so mail 1 is at position 0.
        assertEquals(listOf("주간 보고", "회의 일정", "특가 안내"), subjects(list))
        // Box 102 is listed and reports itself as locked, which the password tests depend on.
        assertTrue(list.viewModel.mailBoxes.any { it.id == "102" && it.isLocked() })
        // The approval waiting box must be among the boxes, since the approval test opens it by
        // this code.
        assertTrue(list.viewModel.mailBoxes.any { it.id == MailBoxCode.WATINGFORAPPRIVAL.code })
        // the badge sums the unread mails of the inbox (2), the spam box and the locked box
        assertEquals(4, list.viewModel.mutableMailCount.value)
        // an important mail's row shows the mark; with no sender name apart from the address, the address shows
        val first = (rowOf(list, "1") as MailListAdapter.MailViewHolder).binding
        // Mail 1 is the seeded important mail, so its row shows the mark, while mail 2's row below
        // hides it.
        assertEquals(android.view.View.VISIBLE, first.importantIcon.visibility)
        // The sender shows as name and address in angle brackets, separated by a space.
        assertEquals("이서연 <seoyeon@groupware.example>", first.addressText.text.toString())
        assertEquals(android.view.View.GONE, (rowOf(list, "2") as MailListAdapter.MailViewHolder).binding.importantIcon.visibility)

        // The ItemTouchHelper callback is kept in the RecyclerView's tag, so the test calls
        // onSwiped directly on the first row instead of performing a gesture.
        val holder = list.binding!!.list.findViewHolderForAdapterPosition(0)!!
        (list.binding!!.list.tag as ItemTouchHelper.Callback).onSwiped(holder, ItemTouchHelper.RIGHT)
        // Checks the server first; the local list is only expected to show the change after that.
        AppDriver.waitFor("mail 1 read") { Json.bool(mail(1)!!, "is_read") }
        AppDriver.waitFor("the list") { list.viewModel.mails.value!![0].isRead }
    }

    // 2. Search and quick filters.
    @Test
    fun searchAndQuickFiltersNarrowTheList() {
        val list = openMail()
        val bar = list.topNavigationBar!!
        // imageButtonFour opens the search field; the second press further down closes it and
        // brings back the full list.
        bar.imageButtonFour.performClick()
        // Only setting the text does not search; a pick from the suggestion rows under the field
        // runs the search.
        bar.searchField.setText("회의")
        // The options under the search field: 3 searches the subject.
        row(list.binding!!.searchAutoCompleteRecyclerView) { 3 }.itemView.performClick()
        // Only the one mail whose subject holds the typed word is left.
        AppDriver.waitFor("the search") { subjects(list) == listOf("회의 일정") }
        bar.imageButtonFour.performClick()
        AppDriver.waitFor("the search closed") { subjects(list).size == 3 }
        // layoutFive opens the quick-filter dialog: item 1 keeps starred mails, item 2 mails with
        // files, as the two waits show.
        bar.layoutFive.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        AppDriver.waitFor("the starred mails") { subjects(list) == listOf("회의 일정") }
        bar.layoutFive.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        AppDriver.waitFor("the mails with files") { subjects(list) == listOf("주간 보고") }
    }

    // 3. A password-protected box opens after its password.
    @Test
    fun aLockedBoxOpensWithItsPassword() {
        val list = openMail()
        val pwd = passwordScreen()
        // The seeded password for box 102; the rules test below uses a wrong one.
        pwd.binding!!.passwordInput.setText("1234")
        pwd.binding!!.confirmButton.performClick()
        // list() is null while the password screen is current; the wait ends once the list is back
        // showing the locked box's single mail.
        AppDriver.waitFor("the locked box") { list().let { it != null && subjects(it) == listOf("인사 평가 결과") } }
        // The box's access token is kept in the list's view model once the password is accepted.
        assertTrue(list.viewModel.accessToken.value.isNotEmpty())
    }

    // 4. Read: an image the body shows twice from a protocol-relative address is loaded over http both times.
    @Test
    fun aRepeatedImageOfTheBodyGetsOneScheme() {
        // Gives mail 2 a body with the same protocol-relative image twice, before the reader loads
        // it.
        mail(2)!!.addProperty("body", "<p><img src=\"//img.example/logo.png\"><img src=\"//img.example/logo.png\"></p>")
        val web = shadowOf(read(openMail(), "2").binding!!.contentWebView)
        AppDriver.waitFor("the body") { web.lastLoadDataWithBaseURL?.data?.contains("img.example") == true }
        // Both occurrences must carry the http scheme; if only the first src were rewritten, the
        // count would be 1.
        assertEquals(2, Regex("src=\"http://img.example/logo.png\"").findAll(web.lastLoadDataWithBaseURL.data).count())
    }

    // 4. Read: the mail shows and is marked read; star, download one attachment and all, delete (to the trash).
    @Test
    fun readingAMailMarksItReadAndDeleteMovesItToTheTrash() {
        // Changed before the list and reader load, so the reader sees downloads as disallowed when
        // it opens mail 1.
        server.store.record("mobile_security").addProperty("allow_file_download", false)
        val list = openMail()
        // Opens the reader inline rather than through read, and waits on currentFragment.
        list.onItemsSelected(list.viewModel.mails.value!!, "1")
        AppDriver.waitFor("the reader") { (main.currentFragment as? MailReadFragment)?.viewModel?.mail?.value?.id == "1" }
        val reader = main.currentFragment as MailReadFragment
        // textView4 of the reader holds the subject.
        assertEquals("주간 보고", reader.binding!!.textView4.text.toString())
        // Opening the mail marks it read on the server with no further action.
        AppDriver.waitFor("mail 1 read") { Json.bool(mail(1)!!, "is_read") }
        // checkBox1 is the reader's star toggle.
        reader.binding!!.checkBox1.performClick()
        AppDriver.waitFor("mail 1 starred") { Json.bool(mail(1)!!, "is_starred") }
        // the bar shows reply, the menu and delete; the opened mail, now read, can be marked unread from the menu
        val bar = reader.binding!!.viewTopSubNavigationBar
        // All three top-bar buttons are visible: reply, menu and delete.
        assertTrue(listOf(bar.imageButtonOne, bar.imageButtonTwo, bar.imageButtonThree).all { it.visibility == android.view.View.VISIBLE })
        // imageButtonTwo opens the reader's menu dialog, which pick then reads.
        bar.imageButtonTwo.performClick()
        pick(main.getString(R.string.unread_process))
        AppDriver.waitFor("mail 1 unread") { !Json.bool(mail(1)!!, "is_read") }
        // downloads: a row of the attachment list saves its file, "save all" the zip of them all
        // (the reader offers "save all" to users whose files open without a preview)
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.DeviceMediaStore::class.java, "media")
        val rows = reader.binding!!.itemExpandLayout.getRecyclerView()!!
        // The seeded mail 1 has two attachments; the rows must be laid out before one is clicked.
        AppDriver.waitFor("the attachments") { rows.childCount == 2 }
        // Looks the PDF up by name, so its position in the adapter does not matter.
        val pdf = (rows.adapter as app.selection.AttachmentAdapter).currentList.indexOfFirst { it.fileName == "일정.pdf" }
        rows.findViewHolderForAdapterPosition(pdf)!!.itemView.performClick()
        // textView2 is the save-all entry, checked visible before it is clicked.
        assertEquals(android.view.View.VISIBLE, reader.binding!!.textView2.visibility)
        reader.binding!!.textView2.performClick()
        // Lists the display names in the external_primary Files collection. generateSequence keeps
        // reading until moveToNext returns false, and use closes the cursor.
        fun saved() = main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        // Expects the single file under its own name and save-all as a zip named after the
        // subject.
        AppDriver.waitFor("both in Downloads") { saved().containsAll(listOf("일정.pdf", "주간 보고.zip")) }
        // imageButtonThree is the delete button; the mail moves to the trash box, not out of the
        // store.
        reader.binding!!.viewTopSubNavigationBar.imageButtonThree.performClick()
        AppDriver.waitFor("mail 1 in the trash") { Json.str(mail(1)!!, "mbox_no") == MailBoxCode.TRASH.code }
    }

    /** Types [address] into the writer's recipient field and presses Enter, which makes it a chip. */
    private fun type(write: MailWriteFragment, address: String) {
        val field = write.binding!!.mailWriteReceiverEdit
        field.setText(address)
        // Only an ACTION_UP Enter event is sent, and that alone turns the field's text into a
        // chip.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** [file] from the writer's file button, as the system picker hands it back, once uploaded. */
    private fun attach(write: MailWriteFragment, file: File) {
        // The file button opens an options dialog; entry 0 of the file option array then launches
        // the system picker.
        write.binding!!.fileButton.performClick()
        pick(main.resources.getStringArray(R.array.mail_file_option_array)[0])
        // Takes the intent the picker option started for a result, so the answer goes back under
        // its request.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Done only when a temp attachment with this name is stored under the writer's lastKeyword
        // and the writer reports no upload in progress.
        AppDriver.waitFor("the temp upload") {
            server.store.all("mail_temp_attachments").any { Json.str(it, "name") == file.name && Json.str(it, "mail_serial") == write.viewModel.lastKeyword } &&
                !write.viewModel.hasUploading()
        }
    }

    /**
     * Makes a new temp directory on each call, so two files with the same name never collide.
     */
    private fun deviceFile(name: String, text: String) = File(java.nio.file.Files.createTempDirectory("device").toFile(), name).apply { writeText(text) }

    /**
     * imageButtonOne of the writer's top bar sends the mail.
     */
    private fun send(write: MailWriteFragment) = write.binding!!.viewTopSubNavigationBar.imageButtonOne.performClick()

    // 5. Write and send: the typed recipient and the attached file reach Sent and the recipient's
    // inbox, and the writer closes (the suggestions for the typed text answer after it became a chip).
    @Test
    fun aSentMailAppearsInSentAndInTheRecipientsInbox() {
        val write = newMail()
        // Waits for the mail settings before typing, since the recipient field's suggestions
        // depend on them.
        AppDriver.waitFor("the mail settings") { write.viewModel.mailSetting != null }
        type(write, "seoyeon@groupware.example")
        // A typed address becomes a chip tagged with the bare address.
        assertEquals(listOf("seoyeon@groupware.example"), chips(write.binding!!.mailWriteReceiverFlowLayout))
        write.binding!!.mailWriteSubject.setText("새 소식")
        attach(write, deviceFile("안내.txt", "첨부 내용"))
        send(write)
        // Waits for both the copy in user 2's mails and the writer closing.
        AppDriver.waitFor("the delivery, the writer closed") {
            server.store.where("mails", "user_no", "2").any { Json.str(it, "subject") == "새 소식" } && main.shown<MailWriteFragment>() == null
        }
        // The sender, user 1, keeps a copy in box b1, the box the test treats as Sent.
        assertTrue(server.store.where("mails", "user_no", "1").any { Json.str(it, "subject") == "새 소식" && Json.str(it, "mbox_no") == "b1" })
        // The delivered copy carries exactly the one attached file under its device name.
        assertEquals(listOf("안내.txt"), server.store.where("mails", "user_no", "2").first { Json.str(it, "subject") == "새 소식" }
            .getAsJsonArray("attachments").map { Json.str(it.asJsonObject, "name") })
    }

    // 5. Typing in a recipient field lists the office's users and the addresses sent to before (the
    // mail settings' sources); a tap on a suggestion makes it a chip and empties the field.
    @Test
    fun aTappedSuggestionBecomesARecipient() {
        val write = newMail()
        AppDriver.waitFor("the mail settings") { write.viewModel.mailSetting != null }
        val field = write.binding!!.mailWriteReceiverEdit
        // (Robolectric's activity answers its focus only as set on its shadow)
        field.requestFocus()
        // Focus is set on the activity's shadow as well, as the comment above notes, since the app
        // checks focus through the activity.
        shadowOf(main).setCurrentFocus(field)
        field.setText("seo")
        val rows = write.binding!!.recyclerView
        // Two suggestions appear for the typed text: an office user and an address sent to before.
        AppDriver.waitFor("the suggestions") { write.binding!!.autoCompleteLayout.visibility == android.view.View.VISIBLE && rows.adapter?.itemCount == 2 }
        row(rows) { 0 }.itemView.performClick()
        // A picked suggestion's chip is tagged name<address> with no space, unlike the reply's
        // chips.
        assertEquals(listOf("이서연<seoyeon@groupware.example>"), chips(write.binding!!.mailWriteReceiverFlowLayout))
        // The field is emptied once the suggestion becomes a chip.
        assertEquals("", field.text.toString())
    }

    // 5. A gallery image goes into the body, uploaded under the mail's cert key; the sent mail
    // carries it as an inline (cid) part. (The editor's page and script are the device's WebView:
    // here the test reports the page loaded and the body the script would give back.)
    @Test
    fun anImageInTheBodyIsSentAsAnInlinePart() {
        // A provider with one photo is registered before the writer opens, so the gallery pick
        // below finds an image.
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.OnePhoto::class.java, "media")
        val write = newMail()
        val editor = write.binding!!.editor
        // Reports the editor page as loaded, since its script does not run here.
        shadowOf(editor).webViewClient.onPageFinished(editor, "file:///android_asset/editor.html")
        // The editor retries calls made before its page was ready after 100 ms: run them now, not over the insert.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        type(write, "seoyeon@groupware.example")
        write.binding!!.mailWriteSubject.setText("사진 소식")
        // attachButton opens the insert options; entry 2 of the attach option array inserts a
        // gallery image into the body.
        write.binding!!.attachButton.performClick()
        pick(main.resources.getStringArray(R.array.mail_attach_option_array)[2])
        main.pickFirstPhoto()
        AppDriver.waitFor("the image in the body") { shadowOf(editor).lastEvaluatedJavascript?.contains("RE.insertImage") == true }
        // single fails unless exactly one temp upload carries this writer's key, which also proves
        // the image went up under it.
        val image = server.store.all("mail_temp_attachments").single { Json.str(it, "mail_serial") == write.viewModel.lastKeyword }
        // The editor is told to insert the uploaded file's url with an empty alt text.
        assertEquals("javascript:RE.insertImage('${Json.str(image, "url")}', '');", shadowOf(editor).lastEvaluatedJavascript)
        // Acts as the editor's script answering through its re-callback URL with the URI-encoded
        // body HTML, so the writer takes that HTML as the body.
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode("<img src=\"${Json.str(image, "url")}\" alt=\"\">"))
        send(write)
        AppDriver.waitFor("the delivery") { server.store.where("mails", "user_no", "2").any { Json.str(it, "subject") == "사진 소식" } }
        val part = server.store.where("mails", "user_no", "2").first { Json.str(it, "subject") == "사진 소식" }.getAsJsonArray("attachments").single().asJsonObject
        // The only attachment of the delivered copy is the image, flagged as an inline cid part,
        // with a .png name.
        assertTrue(Json.bool(part, "cid") && Json.str(part, "name")!!.endsWith(".png"))
    }

    // 5. A scheduled send from the writer's send options waits in the scheduled box, delivered to no one yet.
    @Test
    fun aScheduledMailWaitsInTheScheduledBox() {
        val write = newMail()
        type(write, "seoyeon@groupware.example")
        write.binding!!.mailWriteSubject.setText("예약 소식")
        // moreIcon opens the send options, where the reservation entry opens a date-time picker
        // fragment.
        write.binding!!.moreIcon.performClick()
        pick(main.getString(R.string.mail_send_reservation))
        AppDriver.waitFor("the time picker") { main.supportFragmentManager.fragments.any { it is DateTimePickerDialog } }
        // Confirms the picker with whatever time it starts on.
        main.supportFragmentManager.fragments.filterIsInstance<DateTimePickerDialog>().first().requireDialog()
            .findViewById<TextView>(R.id.okButton).performClick()
        // The writer holds the picked time in dateData before send is pressed.
        AppDriver.waitFor("the reservation") { write.viewModel.dateData.value != null }
        send(write)
        // The sender's copy waits in the scheduled box and has a reserve_date field.
        AppDriver.waitFor("the scheduled mail") {
            server.store.where("mails", "user_no", "1").any { Json.str(it, "subject") == "예약 소식" && Json.str(it, "mbox_no") == MailBoxCode.WILL_SEND.code && it.has("reserve_date") }
        }
        // No copy reaches the recipient yet.
        assertTrue(server.store.where("mails", "user_no", "2").none { Json.str(it, "subject") == "예약 소식" })
    }

    // 5. Reply and forward from the reader: "RE:"/"FW:" subjects, the original quoted, and the forward
    // carries the original's attachments along.
    @Test
    fun theReaderRepliesAndForwardsWithTheOriginal() {
        val reader = read(openMail(), "1")
        // The reply button opens a dialog of reply options: entry 0 replies, entry 2 forwards.
        reader.binding!!.viewTopSubNavigationBar.imageButtonOne.performClick()
        pick(main.resources.getStringArray(R.array.mail_reply_options)[0])
        // The writer fills the subject with an RE: prefix only after the 500 ms wait inside
        // writer.
        val reply = writer(ReplyMode.REPLY) { it.binding!!.mailWriteSubject.text.toString() == "RE: 주간 보고" }
        // A reply addresses the original sender, chip tagged with name and address.
        assertEquals(listOf("이서연 <seoyeon@groupware.example>"), chips(reply.binding!!.mailWriteReceiverFlowLayout))
        send(reply)
        AppDriver.waitFor("the reply, its writer closed") {
            server.store.where("mails", "user_no", "2").any { Json.str(it, "subject") == "RE: 주간 보고" } && main.shown<MailWriteFragment>() == null
        }
        // The delivered reply's body quotes the original message under an Original Message header.
        assertTrue(server.store.where("mails", "user_no", "2").first { Json.str(it, "subject") == "RE: 주간 보고" }
            .let { Json.str(it, "body").contains("Original Message") && Json.str(it, "body").contains("이번 주 보고서를 보내드립니다") })

        // The reader is still open under the closed writer, so its binding is used again for the
        // forward.
        reader.binding!!.viewTopSubNavigationBar.imageButtonOne.performClick()
        pick(main.resources.getStringArray(R.array.mail_reply_options)[2])
        val forward = writer(ReplyMode.FORWARD) { it.binding!!.mailWriteSubject.text.toString() == "FW: 주간 보고" }
        // A forward starts with no recipient, so one is typed.
        type(forward, "dohyun@groupware.example")
        send(forward)
        AppDriver.waitFor("the forward") { server.store.where("mails", "user_no", "3").any { Json.str(it, "subject") == "FW: 주간 보고" } }
        val forwarded = server.store.where("mails", "user_no", "3").first { Json.str(it, "subject") == "FW: 주간 보고" }
        // The forward carries both of the original's attachments; they are compared as a set, so
        // their order is free.
        assertEquals(setOf("보고서.txt", "일정.pdf"), forwarded.getAsJsonArray("attachments").map { Json.str(it.asJsonObject, "name") }.toSet())
    }

    // 5. "Edit as new" from the reader's menu fills the writer from the mail; leaving it saves a draft.
    @Test
    fun editAsNewFillsTheWriterAndLeavingSavesADraft() {
        val reader = read(openMail(), "2")
        // showLoading brings up the menu dialog that pick reads next.
        reader.showLoading()
        pick(main.getString(R.string.resend))
        // Edit as new opens the writer in TEMP mode filled from mail 2.
        val write = writer(ReplyMode.TEMP) { it.binding!!.mailWriteSubject.text.toString() == "회의 일정" }
        // The original's To and Cc lists are copied into the matching fields.
        assertEquals(listOf("김민준 <minjun@groupware.example>"), chips(write.binding!!.mailWriteReceiverFlowLayout))
        assertEquals(listOf("이서연 <seoyeon@groupware.example>"), chips(write.binding!!.mailWriteCcFlowLayout))
        write.binding!!.mailWriteSubject.setText("회의 일정 변경")
        // Leaving the writer with a changed subject asks what to do, and the draft-save entry is
        // picked.
        main.onBackPressedDispatcher.onBackPressed()
        pick("임시 저장")
        // The draft is saved in the sender's drafts box under the new subject.
        AppDriver.waitFor("the draft") {
            server.store.where("mails", "user_no", "1").any { Json.str(it, "subject") == "회의 일정 변경" && Json.str(it, "mbox_no") == MailBoxCode.TEMP.code }
        }
    }

    // 5. A draft opened from the drafts box and sent leaves the drafts box.
    @Test
    fun aSentDraftLeavesTheDrafts() {
        // (the draft's recipient jiwoo has mail turned on)
        server.store.find("users", "email", "jiwoo@groupware.example")!!.addProperty("mail_active", "Y")
        val list = openMail()
        // Opens the drafts box, where one seeded draft, mail 6, is listed.
        open(MailBoxCode.TEMP.code)
        AppDriver.waitFor("the drafts") { subjects(list) == listOf("작성 중인 메일") }
        // Selecting a draft opens the writer in TEMP mode instead of the reader.
        list.onItemsSelected(list.viewModel.mails.value!!, "6")
        send(writer(ReplyMode.TEMP) { it.binding!!.mailWriteSubject.text.toString() == "작성 중인 메일" })
        // User 4 is the draft's recipient, whose mail was switched on above.
        AppDriver.waitFor("the delivery") { server.store.where("mails", "user_no", "4").any { Json.str(it, "subject") == "작성 중인 메일" } }
        // Sending removes the draft row from the store, so the lookup returns null.
        assertNull(mail(6))
        // The list reloads the drafts box afterwards, which is then empty.
        AppDriver.waitFor("the drafts box reloaded") { subjects(list).isEmpty() }
    }

    // 6. Several mails marked unread and one starred from the list.
    @Test
    fun selectedMailsAreMarkedUnreadAndStarred() {
        // The star is toggled from the row's check box without opening the mail.
        val list = openMail()
        (rowOf(list, "3") as MailListAdapter.MailViewHolder).binding.starCheckBox.performClick()
        AppDriver.waitFor("mail 3 starred") { Json.bool(mail(3)!!, "is_starred") }
        // a long press starts the selection with its mail
        (rowOf(list, "2") as MailListAdapter.MailViewHolder).binding.rootLayout.performLongClick()
        // Only mail 2 is selected, so the unread action that follows must reach mail 2 alone.
        AppDriver.waitFor("the selection") { list.isSelectionMode() && adapter(list).selectedItems.map { it.id } == listOf("2") }
        // imageButtonTwo opens the list's action menu while in selection mode.
        list.topNavigationBar!!.imageButtonTwo.performClick()
        pick(list.getString(R.string.unread_process))
        AppDriver.waitFor("mail 2 unread") { !Json.bool(mail(2)!!, "is_read") }
    }

    // 6. The bar's select-all button opens the selection with every mail; a second tap selects none.
    @Test
    fun theSelectAllButtonSelectsEveryMailThenNone() {
        val bar = openMail().topNavigationBar!!
        // imageButtonSeven selects every mail and shows the count in the bar title as selected /
        // total.
        bar.imageButtonSeven.performClick()
        assertEquals("3 / 3", bar.title.text.toString())
        assertEquals(3, adapter(list()!!).selectedItems.size)
        // A second tap deselects all, and the title reads 0 of 3.
        bar.imageButtonSeven.performClick()
        assertEquals("0 / 3", bar.title.text.toString())
    }

    // 7. Delete to the trash, there delete for good, then empty the trash.
    @Test
    fun deletedMailsGoToTheTrashWhichCanBeEmptied() {
        val list = openMail()
        select(list, "2")
        // imageButtonOne deletes the selection; from the inbox the mail only moves to the trash.
        list.topNavigationBar!!.imageButtonOne.performClick()
        AppDriver.waitFor("mail 2 in the trash") { Json.str(mail(2)!!, "mbox_no") == MailBoxCode.TRASH.code }
        // Deleted mails are listed in the trash box, reached from the box tree.
        open(MailBoxCode.TRASH.code)
        AppDriver.waitFor("the trash") { subjects(list).contains("회의 일정") }
        select(list, "2")
        // (the delete button takes one tap in 800 ms of the clock)
        Thread.sleep(800)
        // In the trash the same button asks for confirmation and then removes the row from the
        // store.
        list.topNavigationBar!!.imageButtonOne.performClick()
        AppDriver.waitFor("the confirm") { ShadowDialog.getLatestDialog()?.isShowing == true }
        confirm()
        AppDriver.waitFor("mail 2 deleted for good") { mail(2) == null && !subjects(list).contains("회의 일정") }
        // topNaviRightBtn0 empties the trash after a second confirmation.
        list.topNavigationBar!!.topNaviRightBtn0.performClick()
        AppDriver.waitFor("the confirm") { ShadowDialog.getLatestDialog()?.isShowing == true }
        confirm()
        // The check reads the store by box id, requiring no user-1 mail left in b5.
        AppDriver.waitFor("an empty trash") { server.store.where("mails", "user_no", "1").none { Json.str(it, "mbox_no") == "b5" } }
    }

    /** Picks box [id] in the mailbox picker and confirms it. */
    private fun pickBox(id: String) {
        // Waits for the picker's binding, not just the fragment, since its rows are read right
        // after.
        AppDriver.waitFor("the box picker") { main.shown<app.ixvomex.SelectMailBoxFragment>()?.binding != null }
        val picker = main.shown<app.ixvomex.SelectMailBoxFragment>()!!
        val rows = picker.binding!!.recyclerView
        // Finds the row of the box by id among the picker adapter's MailBox items; an adapter of
        // another type gives -1.
        row(rows) { (rows.adapter as? app.selection.SelectAdapter<*>)?.items?.indexOfFirst { (it as app.board.model.MailBox).id == id } ?: -1 }.itemView.performClick()
        // The title bar's secondary button confirms the picked box and sends the result back to
        // the caller.
        picker.binding!!.titleLayout.secondaryButton.performClick()
    }

    // 8. Move to another box through the mailbox picker's result, from the list and from the reader,
    // which then closes.
    @Test
    fun aMailMovesToThePickedBox() {
        val list = openMail()
        // Selects mail 3, which then moves from the list's menu.
        select(list, "3")
        list.topNavigationBar!!.imageButtonTwo.performClick()
        pick(list.getString(R.string.move))
        pickBox("101")
        AppDriver.waitFor("mail 3 moved") { Json.str(mail(3)!!, "mbox_no") == "101" }
        // The moved mail also drops off the inbox list.
        AppDriver.waitFor("the list") { !subjects(list).contains("특가 안내") }
        // Mail 2 is moved the second time from the reader, whose menu showLoading brings up.
        read(list, "2").showLoading()
        pick(main.getString(R.string.move))
        pickBox("101")
        // The reader closes after the move and the same list fragment becomes current again.
        AppDriver.waitFor("mail 2 moved, the reader closed") {
            Json.str(mail(2)!!, "mbox_no") == "101" && main.shown<MailReadFragment>() == null && main.currentFragment === list
        }
    }

    // 9. Spam by sender from the list's menu: a reported sender is listed and its mail moves to the spam
    // box; senders taken off the list get their mail back in the inbox.
    @Test
    fun reportingASenderAsSpamMovesTheMail() {
        val list = openMail()
        // Adds mail 3 to the adapter's selection directly, without selection mode, and
        // performAction opens the menu for it.
        adapter(list).selectedItems.add(list.viewModel.mails.value!!.first { it.id == "3" })
        list.performAction()
        pick(list.getString(R.string.spam_process))
        // Marking spam asks for confirmation first.
        confirm()
        AppDriver.waitFor("mail 3 in spam, off the inbox list") {
            Json.str(mail(3)!!, "mbox_no") == MailBoxCode.SPAM.code && !subjects(list).contains("특가 안내")
        }
        // The sender's address is stored in user 1's spam address list.
        assertTrue(server.store.where("spam_addresses", "user_no", "1").any { Json.str(it, "from_address") == "news@ads.example" })
        // removed from the spam list through the spam box's menu, both senders' mails go back to the inbox
        open(MailBoxCode.SPAM.code)
        // The spam box holds mail 3 and a second seeded spam mail, mail 7.
        AppDriver.waitFor("the spam box") { subjects(list).toSet() == setOf("특가 안내", "당첨을 축하합니다") }
        // Selects every mail of the spam box, so both senders come off the spam list.
        adapter(list).selectedItems.addAll(list.viewModel.mails.value!!)
        list.performAction()
        pick(list.getString(R.string.remove_spam))
        confirm()
        AppDriver.waitFor("both back in the inbox") {
            // Both mails return to the inbox and user 1's spam list is left empty.
            listOf(3, 7).all { Json.str(mail(it)!!, "mbox_no") == MailBoxCode.RECEIVE.code } && server.store.where("spam_addresses", "user_no", "1").isEmpty()
        }
    }

    // 9. From the reader: the sender reported as spam takes the mail to the spam box; read there,
    // the report is taken back and the mail returns to the inbox.
    @Test
    fun theReaderReportsASenderAsSpamAndTakesItBack() {
        val list = openMail()
        // Mail 3 is reported from the reader's menu, reached through showLoading.
        read(list, "3").showLoading()
        pick(main.getString(R.string.spam_process))
        confirm()
        // list() turning non-null means the reader closed and the list is current again.
        AppDriver.waitFor("mail 3 in spam") {
            Json.str(mail(3)!!, "mbox_no") == MailBoxCode.SPAM.code && list() != null &&
                server.store.where("spam_addresses", "user_no", "1").any { Json.str(it, "from_address") == "news@ads.example" }
        }
        open(MailBoxCode.SPAM.code)
        AppDriver.waitFor("the spam box") { subjects(list).contains("특가 안내") }
        // Reading the mail inside the spam box offers the remove-spam entry instead.
        read(list, "3").showLoading()
        pick(main.getString(R.string.remove_spam))
        confirm()
        AppDriver.waitFor("mail 3 back") {
            Json.str(mail(3)!!, "mbox_no") == MailBoxCode.RECEIVE.code &&
                server.store.where("spam_addresses", "user_no", "1").none { Json.str(it, "from_address") == "news@ads.example" }
        }
    }

    // 10. Approval mail: one approved, another rejected, each with a memo, from the waiting box.
    @Test
    fun anApprovalMailIsApprovedAndAnotherRejectedWithAMemo() {
        // A deep copy of approval mail 11 with id 15 and its own subject, added to the store so
        // the waiting box lists two mails; the copy keeps mail 11's row unchanged.
        server.store.all("mails").add(mail(11)!!.deepCopy().apply { addProperty("id", 15); addProperty("subject", "계약서 승인 요청") })
        val list = openMail()
        // Opens the approval waiting box by its code.
        open(MailBoxCode.WATINGFORAPPRIVAL.code)
        AppDriver.waitFor("the waiting box") { subjects(list).toSet() == setOf("견적서 발송 승인 요청", "계약서 승인 요청") }
        // Mail 11 alone is selected for the approval.
        adapter(list).selectedItems.add(list.viewModel.mails.value!!.first { it.id == "11" })
        list.performAction()
        pick(list.getString(R.string.approval_process))
        memo("확인했습니다")
        // The memo typed on the memo screen is stored with the approval status.
        AppDriver.waitFor("the approval") { Json.str(mail(11)!!, "approval_status") == "APPROVAL" }
        assertEquals("확인했습니다", Json.str(mail(11)!!, "memo"))
        // the approval's answer takes the mail off the list and ends the selection before the next one
        AppDriver.waitFor("the approved mail off the list") { list.viewModel.mails.value!!.none { it.id == "11" } }
        // the other is rejected from the list's menu, with the memo typed on the memo screen
        val contract = list.viewModel.mails.value!!.first { it.id == "15" }
        // The selection is cleared before the second mail is added, so only it is rejected.
        adapter(list).selectedItems.clear()
        adapter(list).selectedItems.add(contract)
        list.performAction()
        pick(list.getString(R.string.reject))
        memo("다시 작성해 주세요")
        // The rejection is stored with its own memo.
        AppDriver.waitFor("the rejection") { Json.str(mail(15)!!, "approval_status") == "REJECT" }
        assertEquals("다시 작성해 주세요", Json.str(mail(15)!!, "memo"))
    }

    /** Types [text] on the memo screen the list's approve/reject entry opens, and confirms it. */
    private fun memo(text: String) {
        // The approve and reject entries open this memo screen over the list.
        AppDriver.waitFor("the memo screen") { main.shown<MailApprovalFragment>() != null }
        val memo = main.shown<MailApprovalFragment>()!!
        memo.binding!!.memoEditText.setText(text)
        // imageButtonOne of the memo screen's bar confirms, which sends the decision.
        memo.binding!!.viewTopSubNavigationBar.imageButtonOne.performClick()
    }

    // 11. Send cancel: a scheduled send from its box; on the read receipts, one recipient's copy is
    // taken back, then the whole send.
    @Test
    fun sendsAreCancelledScheduledForOneRecipientAndWhole() {
        val list = openMail()
        // Opens the scheduled box, which holds one seeded mail.
        open(MailBoxCode.WILL_SEND.code)
        AppDriver.waitFor("the scheduled box") { subjects(list) == listOf("예약 발송 메일") }
        adapter(list).selectedItems.add(list.viewModel.mails.value!![0])
        list.performAction()
        // Cancelling a scheduled send needs no confirmation here.
        pick(list.getString(R.string.cancel_send))
        // The cancelled mail 5 turns into a draft and leaves the scheduled box.
        AppDriver.waitFor("the draft") { Json.str(mail(5)!!, "mbox_no") == MailBoxCode.TEMP.code && subjects(list).isEmpty() }
        // Appends a third pending, cancelable receipt to sent mail 4, so its receipt list has
        // three rows.
        mail(4)!!.getAsJsonArray("receipt_confirms").add(Json.obj("no", 3, "receipt_email", "jiwoo@groupware.example",
            "receipt_status", "PENDING", "send_date", "2024-04-29T02:00:00Z", "is_confirmed", false, "is_send_cancelable", true))
        // the sent mail's entry in the read-receipt box opens its receipts
        open(MailBoxCode.READ_RECEIPT.code)
        // The read-receipt box lists sent mail 4, whose selection opens its receipt screen.
        AppDriver.waitFor("the read-receipt box") { list.viewModel.mails.value.orEmpty().any { it.id == "4" } }
        list.onItemsSelected(list.viewModel.mails.value!!, "4")
        AppDriver.waitFor("the receipt screen") { main.shown<ReadReceiptFragment>() != null }
        val receipts = main.shown<ReadReceiptFragment>()!!
        // Waits for three receipts in the view model and three laid-out rows before one is
        // clicked.
        AppDriver.waitFor("the receipts") { receipts.viewModel.receiptConfirms.value?.size == 3 && receipts.binding?.readReceiptRecyclerView?.childCount == 3 }
        val rows = receipts.binding!!.readReceiptRecyclerView
        // the recipient's cancel button asks first
        val dohyun = (rows.adapter as app.recipient.ReceiptConfirmAdapter).currentList.indexOfFirst { it.no == 2L }
        // Clicks the cancel button inside the row of receipt number 2, which asks first.
        rows.findViewHolderForAdapterPosition(dohyun)!!.itemView.findViewById<TextView>(R.id.cancel_button).performClick()
        confirm()
        // the recall on the server, then the reloaded receipts
        AppDriver.waitFor("the recall") {
            // The recipient's copy is recalled from user 3's mails and receipt 2 is no longer
            // cancelable after the reload.
            server.store.where("mails", "user_no", "3").none { Json.str(it, "sent_mail_no") == "4" } &&
                receipts.viewModel.receiptConfirms.value!!.first { it.no == 2L }.isSendCancelable == false
        }
        // tvCloseAction cancels the whole send after its own confirmation.
        receipts.binding!!.tvCloseAction.performClick()
        confirm()
        AppDriver.waitFor("the whole send cancelled") {
            // After the reload all three receipts are still listed and none is cancelable.
            receipts.viewModel.receiptConfirms.value?.size == 3 && receipts.viewModel.receiptConfirms.value!!.none { it.isSendCancelable }
        }
        // The receipt added above, third in the array, ends as CANCELLED in the store.
        assertEquals("CANCELLED", Json.str(mail(4)!!.getAsJsonArray("receipt_confirms")[2].asJsonObject, "receipt_status"))
    }

    // Rules: a wrong mailbox password gives no token and says so; once the box refuses all tries
    // (403), the screen reloads the box and takes no password until the time it shows.
    @Test
    fun aWrongMailboxPasswordIsToldAndARefusedBoxTakesNoMore() {
        val list = openMail()
        val pwd = passwordScreen()
        // A wrong password; the server answers with a notice dialog and no token.
        pwd.binding!!.passwordInput.setText("0000")
        pwd.binding!!.confirmButton.performClick()
        AppDriver.waitFor("the wrong password notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The notice is dismissed before the box's lock is changed.
        ShadowDialog.getLatestDialog()!!.dismiss()
        // the box as the server keeps it after too many wrong tries
        server.store.find("mailboxes", "mbox_no", "102")!!.getAsJsonObject("lock").apply {
            // The lock is rewritten as LIMIT with a limited_to time, the state the server keeps
            // after too many tries.
            addProperty("type", "LIMIT")
            addProperty("limited_to", "2099-06-01T12:00:00Z")
        }
        // Even the right password is now refused with 403, and the screen reloads the box.
        pwd.binding!!.passwordInput.setText("1234")
        pwd.binding!!.confirmButton.performClick()
        // Both the button and the input are disabled while the limit lasts.
        AppDriver.waitFor("the refused box") { !pwd.binding!!.confirmButton.isEnabled }
        assertFalse(pwd.binding!!.passwordInput.isEnabled)
        // The limit text begins with the year of the limited_to set above.
        assertTrue(pwd.binding!!.limitText.text.startsWith("2099-"))
        // takeIf maps an empty token to null, so assertNull checks that no token was stored.
        assertNull(list.viewModel.accessToken.value.takeIf { it.isNotEmpty() })
    }

    // Rules: an address of the office that does not exist stops the send and is listed.
    @Test
    fun sendingToAnUnknownOfficeAddressIsStopped() {
        val write = newMail()
        // An address in the office's domain that belongs to no user.
        type(write, "nobody@groupware.example")
        write.binding!!.mailWriteSubject.setText("누구")
        send(write)
        // The send stops and the invalid recipients are listed in a sheet.
        AppDriver.waitFor("the invalid recipients") { main.supportFragmentManager.fragments.any { it is InvalidReceiverSheet } }
        // Nothing with this subject reaches the store, neither sent nor delivered.
        assertTrue(server.store.all("mails").none { Json.str(it, "subject") == "누구" })
    }

    // Rules: batch requests go out 1000 ids at a time.
    @Test
    fun batchesHoldAtMostAThousandIds() {
        val list = openMail()
        // Splits 2500 ids in order: the first 1000, the next 1000, then the remaining 500.
        val sizes = list.viewModel.splitIntoBatches((1..2500).map { it.toString() }).map { it.size }
        assertEquals(listOf(1000, 1000, 500), sizes)
    }
}
