package app.file

import android.app.Dialog
import android.view.View
import app.board.model.FileInfo
import app.dialog.EditDialog
import app.file.action.FileListFragment
import app.file.action.FilePreviewFragment
import app.file.action.ShareDirBottomSheet
import app.filebrowser.FileListAdapter
import app.tree.ListItem
import com.google.gson.JsonObject
import java.io.File
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import office.types.FolderCategory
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
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.pickFirstPhoto
import start.row
import standin.server.Json
import standin.server.StandInServer

/**
 * The drive's jobs, each from the main screen's Drive menu against the stand-in server (seed:
 * stubs/server/resources/standin/drive.json, signed in as user 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DriveJobsTest {

    /**
     * Started fresh in setUp, so each test sees the seeded store.
     */
    private lateinit var server: StandInServer
    private lateinit var main: MainActivity
    /**
     * The list fragment that the helpers act on; license swaps in the reopened fragment, so it is
     * not fixed for the whole test.
     */
    private lateinit var drive: FileListFragment

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        // The app's list of uploads in progress lives as long as its process; each test is a new start.
        kr.co.solvemex.office.OfficeApp.uploadingFiles.clear()
        // The menu is changed only once the main screen is up. A listing that holds the seed's
        // top-level folder marks my drive as loaded.
        main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.Drive)
        AppDriver.waitFor("my drive") { listed().contains("프로젝트") }
        // With one list fragment attached, first is the one shown.
        drive = main.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().first()
    }

    /**
     * Looks the fragment up anew at each call instead of using drive, so waits keep working while
     * license swaps fragments; gives an empty list when none is attached.
     */
    private fun listed(): List<String> =
        main.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().firstOrNull()
            ?.fileListViewModel?.fileList?.value.orEmpty().map { it.title }

    /**
     * The view model's entry of that title; first fails the test if the entry is not in the
     * current list.
     */
    private fun item(title: String): ResponseFileOrDir = drive.fileListViewModel.fileList.value!!.first { it.title == title }

    /**
     * The server's record of that title, or null once it is removed for good.
     */
    private fun node(title: String): JsonObject? = server.store.all("drive_nodes").firstOrNull { Json.str(it, "title") == title }

    /** The list's row of [title]. */
    private fun row(title: String) = row(drive.binding.fileListRecyclerView) {
        (drive.binding.fileListRecyclerView.adapter as FileListAdapter).currentList.indexOfFirst { it.title == title }
    } as FileListAdapter.FileViewHolder

    /**
     * Waits until the view model has entered the folder and listed something, so this cannot open
     * an empty folder.
     */
    private fun open(title: String) {
        row(title).itemView.performClick()
        AppDriver.waitFor("folder $title") { drive.fileListViewModel.currentDir()?.title == title && listed().isNotEmpty() }
    }

    /** Picks [label] in the list dialog shown last. */
    private fun pick(label: String) {
        // Handles both the AndroidX and the platform alert dialog, since menus of both kinds
        // appear; any other dialog fails the cast.
        val list = when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.listView
            else -> (dialog as android.app.AlertDialog).listView
        }
        // Entries are matched by their text, so the label must equal the menu's string exactly.
        val index = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == label }
        assertTrue("$label in the menu", index != null)
        // performItemClick gets a real item view from the adapter, so a listener that reads the
        // view has one.
        list.performItemClick(list.adapter.getView(index!!, null, list), index, list.adapter.getItemId(index))
    }

    /** The row's menu (its more button), then [label]. */
    private fun menu(item: ResponseFileOrDir, label: Int) {
        // The row's more button opens its action menu; label is a string resource id, resolved
        // through the fragment.
        row(item.title).views.more.performClick()
        pick(drive.getString(label))
    }

    /** The side menu's row [id]. */
    private fun sideMenu(id: String) {
        val list = main.binding.sideMenuRecyclerView
        // The row index is that of the node whose selectable item has the wanted id.
        row(list) {
            (list.adapter as app.tree.adapter.SideMenuAdapter).displayNodes.indexOfFirst { (it.content as? ListItem.SelectableItem)?.id == id }
        }.itemView.performClick()
    }

    /**
     * The side menu uses each category's enum name as its id.
     */
    private fun menuOf(category: FolderCategory) = sideMenu(category.name)

    /** Selection mode, with the rows of [titles] ticked. */
    private fun select(vararg titles: String) {
        // The third button enters selection mode, and each title is then ticked by its check box.
        // With no titles, the list is left in selection mode with nothing ticked.
        drive.topNavigationBar.buttonThree.performClick()
        titles.forEach { row(it).views.check.performClick() }
    }

    /** [file] from the add menu's "any file", as the system picker hands it back. */
    private fun pickFile(file: File) {
        // The add button, then the any-file entry, starts the system picker for a result.
        drive.binding.fileListAddButton.performClick()
        pick(drive.getString(R.string.pick_any_file))
        // Robolectric records the started intent instead of opening a picker, and the result is
        // fed back with the file's Uri as the picked document.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    }

    /** A file named [name] holding [text], as a device keeps it. */
    private fun deviceFile(name: String, text: String) = File(java.nio.file.Files.createTempDirectory("device").toFile(), name).apply { writeText(text) }

    /**
     * The drive's licence, which the seed leaves off, set by the test; the drive reads it when it
     * opens, so it opens again once the first one has read its usage and drawn its path.
     */
    private fun license() {
        // Sets the licence on the server's drive record, which the drive reads when it next opens.
        server.store.record("drive").addProperty("licensed", true)
        AppDriver.waitFor("the first usage") { drive.fileListViewModel.usage != null }
        // Runs 200 ms of the main looper's delayed work before the menu is reopened.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        main.changeMenu(MenuItem.Drive)
        // singleOrNull needs the old fragment gone. The new one must differ from drive, report an
        // active licence and have listed my drive before it becomes drive.
        AppDriver.waitFor("the licensed drive") {
            main.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().singleOrNull()
                ?.takeIf { it !== drive && it.fileListViewModel.isActiveLicense() && listed().contains("프로젝트") }?.also { drive = it } != null
        }
    }

    /**
     * By default presses btn_ok on the dialog shown last, so chained dialogs take one call each,
     * in order.
     */
    private fun ok(dialog: Dialog = ShadowDialog.getLatestDialog()) {
        dialog.findViewById<View>(R.id.btn_ok).performClick()
    }

    /**
     * The rename and new-folder dialogs are EditDialogs; OK is pressed straight after the text is
     * set.
     */
    private fun edit(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as EditDialog
        dialog.binding.input.setText(text)
        dialog.binding.btnOk.performClick()
    }

    // 1. Browse: my drive, a folder with its breadcrumbs and sort, an empty folder, the trash menu, two columns
    @Test
    fun browsesFoldersMenusAndColumns() {
        // The seed's top level holds a folder, an image and a text file.
        assertTrue(listed().containsAll(listOf("프로젝트", "로고.png", "메모.txt")))
        open("프로젝트")
        // 프로젝트 holds one text file and the folder 회의록.
        assertEquals(listOf("계획.txt", "회의록"), listed().sorted())
        AppDriver.waitFor("the breadcrumbs") { drive.binding.fileListPathContainer.childCount > 0 }
        // The current order, taken before the sort is changed.
        val byName = listed()
        drive.binding.fileListSortButton.performClick()
        // Entry 0 of the sort dialog flips the direction, so the same names come back reversed.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        AppDriver.waitFor("the other direction") { listed() == byName.reversed() }
        // An empty folder says it has no files; its breadcrumb 프로젝트 goes back to that level, so Back then goes up.
        row("회의록").itemView.performClick()
        AppDriver.waitFor("the empty folder") { drive.fileListViewModel.currentDir()?.title == "회의록" && drive.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(drive.getString(R.string.message_empty_file), drive.binding.emptyTextView.text.toString())
        // The path bar's children are text views, one per level, matched by their text.
        fun crumb(title: String) = (0 until drive.binding.fileListPathContainer.childCount)
            .map { drive.binding.fileListPathContainer.getChildAt(it) as android.widget.TextView }.firstOrNull { it.text == title }
        AppDriver.waitFor("the breadcrumbs") { crumb("회의록") != null }
        // Tapping the parent's breadcrumb returns to that level directly.
        crumb("프로젝트")!!.performClick()
        AppDriver.waitFor("back in 프로젝트") { drive.fileListViewModel.currentDir()?.title == "프로젝트" && listed().contains("계획.txt") }
        // Back from the folder returns to my drive, whose top level includes the image.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitFor("my drive") { listed().contains("로고.png") }
        // The seed's trash holds one file.
        menuOf(FolderCategory.Trash)
        AppDriver.waitFor("the trash") { listed() == listOf("예전 보고서.txt") }
        // rbtn_two switches the list to a grid of two columns.
        drive.binding.root.findViewById<View>(R.id.rbtn_two).performClick()
        assertEquals(2, (drive.binding.fileListRecyclerView.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
    }

    // Paging: the recent list comes ten at a time; scrolling to its end loads the next page.
    @Test
    fun pagesTheRecentList() {
        // Adds twelve files to folder n1, each with its own zero-padded creation day it + 1, so it
        // 0 gives day 01 and it 11 gives day 12.
        repeat(12) {
            server.store.all("drive_nodes").add(Json.obj("id", "np$it", "title", "사진$it.png", "node_type", "FILE", "parent_id", "n1",
                "owner_no", "1", "created_at", "2024-05-%02dT00:00:00.000Z".format(it + 1), "text", "x"))
        }
        // With the twelve new files, the recent list has more than one page of ten.
        menuOf(FolderCategory.Recently)
        val list = drive.binding.fileListRecyclerView
        // The rows come from the adapter's own diff, after the view model's list: both are waited for.
        AppDriver.waitFor("the first page") { listed().size == 10 && list.adapter?.itemCount == 10 && !list.isLayoutRequested && list.childCount > 0 }
        // A scroll far past the end reaches the last row, which asks for the next page.
        list.scrollBy(0, 100_000)
        AppDriver.waitFor("the next page") { listed().size > 10 }
        // Page two adds new items only: no title repeats.
        assertEquals(listed().distinct(), listed())
    }

    // 2. Search with a keyword, then with a type filter
    @Test
    fun searchesByKeywordAndType() {
        // The fourth image button opens the search field.
        drive.topNavigationBar.imageButtonFour.performClick()
        drive.topNavigationBar.searchField.setText("계획")
        // The keyword matches one file name.
        AppDriver.waitFor("search results") { listed() == listOf("계획.txt") }
        // Clearing the keyword leaves only the type filter.
        drive.topNavigationBar.searchField.setText("")
        // The chip is found by comparing its binding's label with the string of that resource id.
        val imageChip = (0 until drive.binding.fileListSearchTypeFlowLayout.childCount)
            .map { drive.binding.fileListSearchTypeFlowLayout.getChildAt(it) }
            .first { (it.tag as kr.co.solvemex.office.databinding.ItemFileFilterBinding).itemFileFilterText.text == drive.getString(2131755454) }
        imageChip.performClick()
        // With that chip on, only the top level's image is listed.
        AppDriver.waitFor("images") { listed() == listOf("로고.png") }
    }

    // 3. Usage in the main screen's bar; sharing needs the licence
    @Test
    fun showsUsageAndBlocksSharingWithoutLicence() {
        // The usage bar appears on the main screen once the drive has read its usage.
        AppDriver.waitFor("usage") { main.binding.fileUsage.usageLayout.visibility == View.VISIBLE }
        // The seed leaves the licence off, so sharing stops at a notice.
        menu(item("프로젝트"), R.string.setting_share)
        AppDriver.waitFor("the licence notice") {
            ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.tv_message)?.text ==
                drive.getString(R.string.message_not_exist_file_license)
        }
        // No share sheet was opened.
        assertTrue(main.supportFragmentManager.fragments.none { it is ShareDirBottomSheet })
    }

    // 4. Create a folder, then one with the name left empty, which takes the hint's default name
    @Test
    fun createsAFolder() {
        // A named folder first, then an empty name.
        for (name in listOf("보고서", "")) {
            drive.binding.fileListAddButton.performClick()
            pick(drive.getString(R.string.new_folder))
            edit(name)
            // An empty name yields a folder titled with the new_folder string.
            AppDriver.waitFor("the new folder") { listed().contains(name.ifEmpty { drive.getString(R.string.new_folder) }) }
        }
        // The folder lands in the one that the drive opens on, whose id is n1.
        assertEquals("n1", Json.str(node("보고서"), "parent_id"))
    }

    // 5. Upload: key, multipart body to the key's host, the file in the folder
    @Test
    fun uploadsAFile() {
        // A device file of three characters of text, picked through the system picker.
        pickFile(deviceFile("올림.txt", "abc"))
        AppDriver.waitFor("the uploaded file") { listed().contains("올림.txt") }
        // The server keeps the uploaded content in base64; decoding it gives the text back.
        assertEquals("abc", String(java.util.Base64.getDecoder().decode(Json.str(node("올림.txt"), "base64"))))
    }

    // 6. Download with progress: a file, and a folder as a zip
    @Test
    fun downloadsAFile() {
        // Runs against the licensed drive.
        license()
        // Registers DeviceMediaStore under the media authority, so the download's MediaStore
        // writes land somewhere the test can query.
        org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        select("메모.txt", "프로젝트")
        // The third image button opens the actions for the ticked items.
        drive.topNavigationBar.imageButtonThree.performClick()
        pick(drive.getString(R.string.download))
        // Lists the display names in the primary external volume's Files collection.
        fun saved() = main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        // The folder arrives as a zip named after it.
        AppDriver.waitFor("both in Downloads") { saved().containsAll(listOf("메모.txt", "프로젝트.zip")) }
        // Waiting for the app's list of downloads to empty keeps the test from ending while a file
        // is still being written.
        AppDriver.waitFor("the download to end") { kr.co.solvemex.office.OfficeApp.downloadingFiles.isEmpty() }
    }

    // 7. Preview a text file; its menu stars it, then deletes it and closes
    @Test
    fun previewsText() {
        // Tapping a text file opens its preview.
        row("메모.txt").itemView.performClick()
        AppDriver.waitFor("the preview") {
            // The wait ends when g holds the file's text, its final newline included.
            main.supportFragmentManager.fragments.filterIsInstance<FilePreviewFragment>().firstOrNull()?.binding?.g?.text?.toString() == "장 볼 것: 우유, 빵\n"
        }
        val preview = main.supportFragmentManager.fragments.filterIsInstance<FilePreviewFragment>().first()
        // The third image button of the preview's top bar opens its menu.
        preview.binding!!.viewTopSubNavigationBar.imageButtonThree.performClick()
        pick(preview.getString(2131755046))
        // The signed-in user's number appears in the node's starred_by array as the string "1".
        AppDriver.waitFor("the star") { node("메모.txt")!!.getAsJsonArray("starred_by")?.toString()?.contains("\"1\"") == true }
        preview.binding!!.viewTopSubNavigationBar.imageButtonThree.performClick()
        pick(preview.getString(2131755251))
        // The deletion asks for a confirmation first.
        ok()
        AppDriver.waitFor("the preview to close") {
            // The node is kept with deleted_at set, and the preview closes itself.
            node("메모.txt")!!.has("deleted_at") && main.supportFragmentManager.fragments.none { it is FilePreviewFragment }
        }
    }

    // 8. Rename
    @Test
    fun renamesAFile() {
        // The entry is picked by the string of that resource id, and an EditDialog takes the new
        // name.
        menu(item("메모.txt"), 2131755156)
        edit("할 일.txt")
        AppDriver.waitFor("the new name") { listed().contains("할 일.txt") }
        // The node changes its title in place: no record keeps the old one.
        assertTrue(node("할 일.txt") != null && node("메모.txt") == null)
    }

    // 9. Move through paste mode and the select-mode confirm
    @Test
    fun movesAFileIntoAFolder() {
        // Move puts the screen in paste mode, whose confirm button shows on the main screen.
        menu(item("로고.png"), R.string.move)
        assertEquals(View.VISIBLE, main.binding.selectModeConfirmButton.visibility)
        // The target folder is opened while paste mode lasts.
        open("프로젝트")
        main.binding.selectModeConfirmButton.performClick()
        AppDriver.waitFor("the moved file") { listed().contains("로고.png") }
        // n2 is the record of 프로젝트, now the file's parent.
        assertEquals("n2", Json.str(node("로고.png"), "parent_id"))
    }

    // 10. Delete to the trash
    @Test
    fun deletesToTheTrash() {
        // Picked by resource id, then confirmed.
        menu(item("메모.txt"), 2131755251)
        ok()
        AppDriver.waitFor("the item leaving the list") { !listed().contains("메모.txt") }
        // Deleting marks the node with deleted_at instead of removing it.
        assertTrue(node("메모.txt")!!.has("deleted_at"))
    }

    // 10. Delete many: after the confirm, the delete dialog moves the items to the trash one by one.
    @Test
    fun deletesManyToTheTrash() {
        // Runs against the licensed drive.
        license()
        select("메모.txt", "로고.png")
        // the count shows in the select bar; the drive's own bar (emptying a box) is for the trash and quarantine only
        assertTrue(drive.topNavigationBar.layoutOne.findViewById<View>(R.id.title) === drive.topNavigationBar.title)
        // The title counts the ticked items over all listed ones.
        assertEquals("2 / ${listed().size}", drive.topNavigationBar.title.text.toString())
        // The separate select layout stays hidden outside the trash and the quarantine.
        assertEquals(View.GONE, drive.binding.fileListSelectLayout.visibility)
        drive.topNavigationBar.imageButtonThree.performClick()
        pick(drive.getString(R.string.delete))
        ok()
        // Each file gets deleted_at.
        AppDriver.waitFor("both in the trash") { node("메모.txt")!!.has("deleted_at") && node("로고.png")!!.has("deleted_at") }
        AppDriver.waitFor("the list without them") { listed().none { it == "메모.txt" || it == "로고.png" } }
    }

    // 11. Trash: restore, then empty
    @Test
    fun restoresFromAndEmptiesTheTrash() {
        menuOf(FolderCategory.Trash)
        AppDriver.waitFor("the trash") { listed() == listOf("예전 보고서.txt") }
        // Restore is picked by the string of that resource id, then confirmed.
        menu(item("예전 보고서.txt"), 2131756141)
        ok()
        // Restoring takes deleted_at off the node.
        AppDriver.waitFor("the restore") { !node("예전 보고서.txt")!!.has("deleted_at") }
        // Puts seed node n6 in the trash by hand, setting both trashed and deleted_at, so that the
        // trash is not empty for the next step.
        server.store.all("drive_nodes").first { Json.str(it, "id") == "n6" }.addProperty("trashed", true)
        server.store.all("drive_nodes").first { Json.str(it, "id") == "n6" }.addProperty("deleted_at", Json.now())
        // Selection mode with nothing ticked.
        select()
        // In the trash, the select layout shows.
        assertEquals(View.VISIBLE, drive.binding.fileListSelectLayout.visibility)
        // A confirmation follows the select-all button, which the wait below expects.
        drive.binding.fileListSelectBar.selectAllButton.performClick()
        AppDriver.waitFor("the empty-trash confirm") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ok()
        // Emptying deletes the trashed node for good; its title is 메모.txt.
        AppDriver.waitFor("the empty trash") { node("메모.txt") == null }
    }

    // Quarantine: a quarantined file is downloaded after a warning and a confirm, then deleted for good.
    @Test
    fun downloadsAndDeletesAQuarantinedFile() {
        org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
        // The seed's quarantine holds one executable.
        menuOf(FolderCategory.Quarantined)
        AppDriver.waitFor("the quarantine") { listed() == listOf("설치파일.exe") }
        menu(item("설치파일.exe"), R.string.download)
        // Two dialogs in a row, a warning and then a confirmation, each pressed with OK.
        ok()
        ok()
        AppDriver.waitFor("the file in Downloads") {
            main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!
                .use { it.moveToNext() && it.getString(0) == "설치파일.exe" }
        }
        // The entry picked by this resource id removes the file for good: its record is gone, not
        // marked.
        menu(item("설치파일.exe"), 2131755204)
        ok()
        AppDriver.waitFor("the deletion") { node("설치파일.exe") == null && listed().isEmpty() }
    }

    // 12. Star and unstar
    @Test
    fun starsAnItem() {
        // The row's star button marks the item.
        row("로고.png").views.star.performClick()
        AppDriver.waitFor("the star") { item("로고.png").isStar }
        // The server lists user 1 in starred_by.
        assertTrue(node("로고.png")!!.getAsJsonArray("starred_by").toString().contains("\"1\""))
    }

    // 13. Share a folder with a colleague
    @Test
    fun sharesAFolder() {
        // Sharing is offered only with the licence, as the test without it shows.
        license()
        menu(item("프로젝트"), R.string.setting_share)
        AppDriver.waitFor("the share sheet") { main.supportFragmentManager.fragments.any { it is ShareDirBottomSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ShareDirBottomSheet>().first()
        // The sheet's list of colleagues loads after it opens.
        AppDriver.waitFor("the candidates") { sheet.binding?.shareableUserList?.adapter?.itemCount ?: 0 > 0 }
        val candidates = sheet.binding!!.shareableUserList
        // Taps the row of the colleague with that user id to choose them.
        row(candidates) { (candidates.adapter as app.filebrowser.ShareableUserAdapter).users.indexOfFirst { it.userId == "dohyun" } }.itemView.performClick()
        // The title bar's secondary button sends the share.
        sheet.binding!!.titleLayout.secondaryButton.performClick()
        // shared_with then holds that colleague's number, 3.
        AppDriver.waitFor("the share") { Json.str(node("프로젝트"), "shared_with")?.contains("\"3\"") == true }
    }

    // 13. Sharing ends: stop receiving a colleague's folder, cancel the share of my own.
    @Test
    fun stopsReceivingAndCancelsShares() {
        // Folders that colleagues share with the signed-in user.
        menuOf(FolderCategory.BeSharedDir)
        AppDriver.waitFor("the folders shared with me") { listed().contains("디자인 자료") }
        // Stopping is picked by resource id and confirmed.
        menu(item("디자인 자료"), 2131756410)
        ok()
        // the list of shared folders reloads: its late answer could replace my drive's list
        AppDriver.waitFor("the share to end") { node("디자인 자료")!!.getAsJsonArray("shared_with").size() == 0 && !listed().contains("디자인 자료") }
        // My drive's side menu row is found through the view model's special folder of that
        // category.
        sideMenu(drive.fileListViewModel.specialDirs[FolderCategory.MyDir]!!.id)
        AppDriver.waitFor("my drive") { listed().contains("프로젝트") }
        // Cancelling my own share, picked by resource id and confirmed.
        menu(item("프로젝트"), 2131755144)
        ok()
        // The folder's shared_with empties.
        AppDriver.waitFor("my share to end") { node("프로젝트")!!.getAsJsonArray("shared_with").size() == 0 }
    }

    // Upload rules: an empty file and one over 10 GiB are refused before any upload key; one over
    // 1 GiB waits for a confirm, and "later" skips it. The picker copies what it hands over, so
    // the large sizes go straight to the size check.
    @Test
    fun uploadSizeRules() {
        // A real but empty temp file; the sizes checked below come from FileInfo, not from the
        // file.
        val file = File.createTempFile("rule", ".bin")
        // The folder shown now, passed as the upload target.
        val dir = drive.fileListViewModel.currentDir()!!
        fun info(size: Long) = FileInfo(file, "큰파일.bin", null, false, size, null, false)
        fun message() = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_message).text.toString()
        // An empty device file goes through the picker and is refused with the zero-size message.
        pickFile(deviceFile("빈파일.txt", ""))
        assertEquals(drive.getString(R.string.message_upload_fail_size_0kb), message())
        ok()
        // After each refusal the folder loads again; the wait ensures that there is a current
        // folder before the next upload.
        AppDriver.waitFor("the folder reloaded") { drive.fileListViewModel.currentDir() != null }
        // 11L shl 30 is 11 GiB, over the 10 GiB limit.
        drive.uploadFileInfosFrom(listOf(info(11L shl 30)), dir)
        assertEquals(drive.getString(R.string.message_upload_fail_size_10gb), message())
        ok()
        AppDriver.waitFor("the folder reloaded") { drive.fileListViewModel.currentDir() != null }
        // 3L shl 29 is 1.5 GiB, above 1 GiB and under 10 GiB, so the app asks first.
        drive.uploadFileInfosFrom(listOf(info(3L shl 29)), dir)
        // Pressing OK on that question ends with no upload, as the two checks below show.
        ok()
        AppDriver.waitFor("the skipped file's row to go") { kr.co.solvemex.office.OfficeApp.uploadingFiles.isEmpty() }
        // No upload key was ever requested.
        assertTrue(server.store.all("drive_upload_keys").isEmpty())
    }

    // Upload conflict: a file of the same name (409) is replaced after "overwrite".
    @Test
    fun uploadConflictOverwrites() {
        // A file named like a seed file in the same folder.
        pickFile(deviceFile("메모.txt", "새 메모"))
        AppDriver.waitFor("the conflict dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.tv_message)?.text == drive.getString(R.string.error_exist_same_file_name)
        }
        // OK chooses to overwrite.
        ok()
        AppDriver.waitFor("the new content") {
            Json.str(node("메모.txt"), "base64")?.let { String(java.util.Base64.getDecoder().decode(it)) } == "새 메모"
        }
        // The existing node is replaced, not duplicated.
        assertEquals(1, server.store.all("drive_nodes").count { Json.str(it, "title") == "메모.txt" })
    }

    // Paste conflicts: a folder of the same name is skipped; a file of the same name is overwritten
    // after the dialog.
    @Test
    fun pasteConflictSkipsFoldersAndOverwritesFiles() {
        // Copy, then confirm in the same folder, so the folder meets itself by name.
        menu(item("프로젝트"), R.string.copy)
        main.binding.selectModeConfirmButton.performClick()
        AppDriver.waitFor("the conflict dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ok()
        AppDriver.waitFor("the paste to end") { !drive.isInPickMode() }
        // After OK the folder was skipped: there is still one record of that title.
        assertEquals(1, server.store.all("drive_nodes").count { Json.str(it, "title") == "프로젝트" })
        open("프로젝트")
        // The record count before a file is copied into its own folder.
        val before = server.store.all("drive_nodes").size
        menu(item("계획.txt"), R.string.copy)
        main.binding.selectModeConfirmButton.performClick()
        AppDriver.waitFor("the conflict dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ok()
        AppDriver.waitFor("the overwrite") { !drive.isInPickMode() }
        // Overwriting keeps the number of records the same.
        assertEquals(before, server.store.all("drive_nodes").size)
    }

    // Restore conflict: the same name in the folder asks first; overwrite replaces it.
    @Test
    fun restoreConflictAsksBeforeOverwriting() {
        // A live file with the trashed file's title in folder n1, where the restore goes.
        server.store.all("drive_nodes").add(Json.obj("id", "ny", "title", "예전 보고서.txt", "node_type", "FILE", "parent_id", "n1", "owner_no", "1", "text", "new"))
        menuOf(FolderCategory.Trash)
        AppDriver.waitFor("the trash") { listed() == listOf("예전 보고서.txt") }
        menu(item("예전 보고서.txt"), 2131756141)
        ok()
        AppDriver.waitFor("the conflict dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Until the dialog is answered, both stay: the live copy, and n7 still in the trash.
        assertTrue(node("예전 보고서.txt") != null && server.store.all("drive_nodes").any { Json.str(it, "id") == "n7" && it.has("deleted_at") })
        ok()
        // The server removes the old copy, then restores the file: both are waited for.
        AppDriver.waitFor("the restore") {
            server.store.all("drive_nodes").none { Json.str(it, "id") == "ny" } &&
                !server.store.all("drive_nodes").first { Json.str(it, "id") == "n7" }.has("deleted_at")
        }
    }

    /**
     * Reified, so that the check inside the wait can test the fragment's type. Only resumed
     * fragments count, which skips one that is still closing.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> shown(what: String): T {
        AppDriver.waitFor(what) { main.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<T>().first { it.isResumed }
    }

    // 14. External link: made behind the licence check, copied, its settings changed, listed under
    // External links, deleted.
    @Test
    fun sharesAnExternalLink() {
        // External links need the licence.
        license()
        menu(item("메모.txt"), R.string.share_external_link)
        // Making the link adds an external_share object to the node.
        AppDriver.waitFor("the link") { node("메모.txt")?.has("external_share") == true }
        val sheet = shown<app.sharelink.ExternalLinkSheet>("the link sheet")
        // The link's key as the server stored it.
        val key = Json.str(node("메모.txt")!!.getAsJsonObject("external_share"), "key")!!
        // The shown URL ends with the external path and that key.
        assertTrue(sheet.binding!!.linkUrlText.text.endsWith("/external/$key"))
        sheet.binding!!.copyLinkButton.performClick()
        val clip = main.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        // The clipboard holds exactly the shown URL.
        assertEquals(sheet.binding!!.linkUrlText.text.toString(), clip.getItemAt(0).text.toString())
        sheet.binding!!.settingButton.performClick()
        val settings = shown<app.sharelink.ShareExternalLinkDialog>("the settings")
        // The settings open with radio_r checked.
        assertEquals(R.id.radio_r, settings.binding!!.rgSharePermission.checkedRadioButtonId)
        settings.binding!!.rgSharePermission.check(R.id.radio_rw)
        // doneButton is pressed after the permission change; the expiry is set afterwards.
        settings.binding!!.doneButton.performClick()
        // Spinner entry 1, which the saved expiry shows to be 14 days from today.
        settings.binding!!.expirySpinner.setSelection(1)
        // The title bar's secondary button saves the settings.
        settings.binding!!.titleLayout.secondaryButton.performClick()
        // Reads the share object afresh at each poll.
        val share = { node("메모.txt")!!.getAsJsonObject("external_share") }
        AppDriver.waitFor("the settings saved") {
            Json.str(share(), "permission") == "RW" && Json.str(share(), "expired_at") == java.time.LocalDate.now().plusDays(14).toString()
        }
        menuOf(FolderCategory.ShareExternalLink)
        // The file appears under the external links category.
        AppDriver.waitFor("the external links") { listed() == listOf("메모.txt") }
        // Opening the category shows the link sheet again; its stop button ends the share after a
        // confirmation.
        shown<app.sharelink.ExternalLinkSheet>("the link sheet again").binding!!.stopShareButton.performClick()
        ok()
        // The share object is gone and the list is empty.
        AppDriver.waitFor("the link deleted") { node("메모.txt")?.has("external_share") == false && listed().isEmpty() }
    }

    // External link password: with the password access chosen, a password out of the 4-16
    // characters rule is refused and the settings stay open; a valid one is saved.
    @Test
    fun refusesAnInvalidLinkPassword() {
        license()
        menu(item("메모.txt"), R.string.share_external_link)
        shown<app.sharelink.ExternalLinkSheet>("the link sheet").binding!!.settingButton.performClick()
        val settings = shown<app.sharelink.ShareExternalLinkDialog>("the settings").binding!!
        // Choosing password access makes the password field count.
        settings.accessGroup.check(R.id.accessPasswordRadioButton)
        // Two characters, below the four that the rule needs.
        settings.etPassword.setText("ab")
        settings.titleLayout.secondaryButton.performClick()
        assertEquals(drive.getString(R.string.message_invalid_password_for_share_external_link),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_message).text.toString())
        // The settings view is still attached, so the settings stayed open.
        assertTrue(settings.root.isAttachedToWindow)
        // Eight characters, within 4 to 16.
        settings.etPassword.setText("abcd1234")
        settings.titleLayout.secondaryButton.performClick()
        // The server stores the password as typed.
        AppDriver.waitFor("the password saved") { Json.str(node("메모.txt")!!.getAsJsonObject("external_share"), "password") == "abcd1234" }
    }

    // 15. Media picker: an image of the MediaStore is picked and uploaded into the folder.
    @Test
    fun picksAPhotoFromTheMediaStore() {
        // OnePhoto answers for the media authority, so the picker finds one image.
        org.robolectric.Robolectric.setupContentProvider(OnePhoto::class.java, "media")
        drive.binding.fileListAddButton.performClick()
        pick(drive.getString(R.string.pick_photo))
        main.pickFirstPhoto()
        // The upload keeps the provider's display name.
        AppDriver.waitFor("the uploaded photo") { listed().contains("사진.png") }
    }

    /**
     * The device's MediaStore: Robolectric's, except that it takes the empty update the app sends
     * once a download is written, as the device's media provider does.
     */
    class DeviceMediaStore : android.content.ContentProvider() {
        /**
         * Robolectric's fake media provider, built on first use under its own authority,
         * media.fake.
         */
        private val media by lazy {
            org.robolectric.Robolectric.buildContentProvider(org.robolectric.fakes.FakeMediaProvider::class.java).create("media.fake").get()
        }

        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            media.query(uri, projection, selection, args, order)
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = media.insert(uri, values)
        override fun openFile(uri: android.net.Uri, mode: String) = media.openFile(uri, mode)
        override fun getType(uri: android.net.Uri) = media.getType(uri)
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = media.delete(uri, selection, args)
        /**
         * An update with no values returns 0 rows without reaching the fake provider; anything
         * else is passed on to it.
         */
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) =
            if (values == null || values.isEmpty) 0 else media.update(uri, values, selection, args)
    }

    /** The device's one photo, as the MediaStore would give it. */
    class OnePhoto : android.content.ContentProvider() {
        /**
         * The bytes served as the photo; their length is the size that the query reports.
         */
        private val png = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        override fun onCreate() = true
        /**
         * Always one row, with the four default columns when no projection is given.
         */
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            android.database.MatrixCursor(projection ?: arrayOf("_id", "_display_name", "_size", "mime_type")).apply {
                addRow(arrayOf(1L, "사진.png", png.size.toLong(), "image/png"))
            }
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor {
            // A new temp file per call, opened read-only.
            val file = File.createTempFile("photo", ".png").apply { writeBytes(png) }
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun getType(uri: android.net.Uri) = "image/png"
        /**
         * Only reads are served: inserts give null, and deletes and updates touch 0 rows.
         */
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
