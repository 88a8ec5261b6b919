package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.sidemenu2.SideMenuChildViewHolder
import app.clicks.PostAdapter
import app.comment.PostCommentAdapter
import app.sidemenu.SideMenuAdapter
import common.ApiConfig
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.RequestPostSurvey
import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta
import kr.co.solvemex.office.ui.board.PostListViewModel
import office.types.MenuItem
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
import org.json.JSONObject
import start.AppDriver
import standin.server.Json
import standin.server.StandInServer
import survey.WriteItemAdapter

/**
 * The board jobs from MainActivity's Board menu against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BoardJobsTest {

    /**
     * Fresh for each test; tests read its store to see what the app's requests changed.
     */
    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The server starts first because toMain signs in and loads the main screen against it.
        server = AppDriver.startServer()
        main = AppDriver.toMain().get()
        // Set before the Board menu opens, so the board's first load already sees it.
        OfficeApp.prefs.showingBoardNotice = true
        // Opens the board, so every test and helper begins at a PostListFragment.
        main.handleMenuItem(MenuItem.Board)
    }

    private fun list(): PostListFragment {
        // The menu change commits its fragment asynchronously, so the cast below waits until the
        // list is current.
        AppDriver.waitFor("the post list") { main.currentFragment is PostListFragment }
        return main.currentFragment as PostListFragment
    }

    /** Opens post [postId] (of board [boardId]) by tapping its row in the list. */
    private fun read(boardId: Long, postId: Long): PostReadFragment {
        // list() waits for the list fragment and postRow waits for the row, so the tap lands on a
        // bound row.
        postRow(list(), postId).itemView.performClick()
        // The boardId check keeps a read screen of another board from passing, and the screen is
        // used only once both the post detail and the board are in, because the menu and action
        // tests need both.
        AppDriver.waitFor("post $postId") {
            (main.currentFragment as? PostReadFragment)?.viewModel?.let { it.boardId == boardId && it.postDetailLiveData.value != null && it.boardLiveData.value != null } == true
        }
        return main.currentFragment as PostReadFragment
    }

    /** The list's row of post [postId] once the list shows it. */
    private fun postRow(fragment: PostListFragment, postId: Long): RecyclerView.ViewHolder {
        // binding is non-null only while the fragment's view exists, and list() has just ensured
        // that.
        val list = fragment.binding!!.postListRecyclerView
        // The adapter may still be unset or empty before the first answer, so the wait matches by
        // post id, not by position.
        AppDriver.waitFor("post $postId in the list") { (list.adapter as? PostAdapter)?.posts?.any { it.id == postId } == true }
        // The wait has just found the id, so indexOfFirst is at least 0 here; row then waits until
        // that position is laid out.
        return row(list, (list.adapter as PostAdapter).posts.indexOfFirst { it.id == postId })
    }

    /** The side menu's row of board [boardId], the side menu opened from the top bar's button. */
    private fun boardRow(boardId: Long): SideMenuChildViewHolder {
        // Each call taps the top bar's button, so the side menu is opened anew every time.
        main.binding.topBar.navigationButton.performClick()
        // Side menu node ids are strings, so the board id is compared as text.
        AppDriver.waitFor("board $boardId in the side menu") { main.treeAdapter!!.displayNodes.any { it.content.id == boardId.toString() } }
        // The cast holds because a board's row in the side menu is a child row, not a category
        // row.
        return row(main.binding.sideMenuRecyclerView, main.treeAdapter!!.displayNodes.indexOfFirst { it.content.id == boardId.toString() }) as SideMenuChildViewHolder
    }

    /** The list switched to board 2 (its row in the side menu) once the first board's posts are in (a later answer would add to board 2's). */
    private fun boardTwo(): PostListFragment {
        val fragment = list()
        // Both the board and its first posts must be in before switching, or that late answer
        // would be added to board 2's list.
        AppDriver.waitFor("the boards") { fragment.viewModel.board.value != null && fragment.viewModel.posts.value != null }
        boardRow(2).itemView.performClick()
        // Board 2 holds three posts in the seed (notice 3, then 4 and 2), so a size of three marks
        // the switch as done.
        AppDriver.waitFor("the posts of board 2") { fragment.viewModel.posts.value?.size == 3 }
        return fragment
    }

    /** The row's first (title) and second (writer, like) parts, in list and card rows alike. */
    private fun parts(row: RecyclerView.ViewHolder) = when (row) {
        is PostAdapter.PostViewHolder -> row.binding.itemPostFirstView to row.binding.itemPostSecondView
        else -> (row as PostAdapter.GridPostViewHolder).binding.itemPostFirstView to row.binding.itemPostSecondView
    }

    /** Taps [view], which a user can do only while it shows and is enabled. */
    private fun tap(view: View) {
        // performClick also works on hidden or disabled views, so this assertion keeps tests to
        // taps a user could make.
        assertTrue("$view shows", view.visibility == View.VISIBLE && view.isEnabled)
        view.performClick()
    }

    /** Taps the OK button of the confirmation dialog shown last. */
    private fun confirm() {
        // The dialog is shown asynchronously after the delete tap; btn_ok is the OK button in the
        // app's dialog layout.
        AppDriver.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
    }

    /* The editor page's part, which Robolectric's WebView does not run. */

    /** The page calls the app's bridge: [event] is onLoaded or onContentChanged. */
    private fun editorEvent(editor: WebView, event: String) {
        // Robolectric's shadow records the objects added with addJavascriptInterface, so the
        // bridge the app registered as EditorBridge can be called directly.
        val bridge = shadowOf(editor).getJavascriptInterface("EditorBridge")
        // Reflection calls the named no-argument method as the page would, and isAccessible lets
        // it reach a method that is not public.
        bridge.javaClass.getMethod(event).apply { isAccessible = true }.invoke(bridge)
    }

    /** The page answers the contents request that [trigger] makes the app send with [html] (what was typed). */
    private fun editorAnswers(editor: WebView, html: String, trigger: () -> Unit) {
        // The previous callback is kept so that an older contents request is not answered again by
        // mistake.
        val before = shadowOf(editor).lastEvaluatedJavascriptCallback
        trigger()
        // Waits until the last script run is the contents request and it carries a new callback,
        // meaning the trigger caused this request.
        AppDriver.waitFor("the contents request") {
            shadowOf(editor).lastEvaluatedJavascript == "getEditor().getContents()" && shadowOf(editor).lastEvaluatedJavascriptCallback.let { it != null && it !== before }
        }
        // evaluateJavascript hands its result over as JSON, so the typed HTML is sent as a quoted,
        // escaped JSON string.
        shadowOf(editor).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(html))
    }

    /**
     * Returns the stored post, or null once the server has deleted it, which the deletion checks
     * rely on.
     */
    private fun post(id: Long) = server.store.find("posts", "id", id.toString())

    /** Opens the post's menu (the read screen's top-right button) and taps [label]. */
    private fun menu(read: PostReadFragment, label: Int) {
        // The post's menu is shown as an AlertDialog list, which the shadow below reads.
        read.binding.viewTopSubNavigationBar.imageButtonOne.performClick()
        val menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // Items are CharSequences, so they are compared with the label's text as strings.
        val index = menu.items.indexOfFirst { it.toString() == read.getString(label) }
        // On failure, the message lists the menu's items so the absent label can be seen.
        assertTrue("${read.getString(label)} in ${menu.items.toList()}", index >= 0)
        menu.clickOnItem(index)
    }

    /** Row [position] of [list] once it is laid out. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder = start.row(list) { position }

    /** In the board sheet that the menu opened, picks board [boardId] and taps the sheet's action button. */
    private fun pickBoard(read: PostReadFragment, boardId: Long) {
        // The sheet is added to the read screen's child fragment manager, so the wait looks there.
        AppDriver.waitFor("the board sheet") { read.childFragmentManager.fragments.any { it is BoardSelectionSheet } }
        // The last sheet is taken in case an earlier one is still attached.
        val sheet = read.childFragmentManager.fragments.filterIsInstance<BoardSelectionSheet>().last()
        val list = sheet.binding!!.recyclerView
        val adapter = list.adapter as SideMenuAdapter
        // Only board rows carry a ChildMenuItem with a boardId; category rows give null here, so
        // they never match.
        row(list, adapter.displayNodes.indexOfFirst { (it.content as? menu.MenuItem.ChildMenuItem)?.boardId == boardId.toString() }).itemView.performClick()
        // The selection takes effect only when the sheet's action button is tapped.
        sheet.binding!!.topRightTextButton.performClick()
    }

    /** The read screen of a post whose boards (to move or share it to) are in. */
    private fun readWithBoards(boardId: Long, postId: Long): PostReadFragment {
        val read = read(boardId, postId)
        // Move and share open a board sheet built from these lists, so the menu is used only after
        // both are loaded.
        AppDriver.waitFor("the boards") { read.viewModel.movableBoards != null && read.viewModel.boardCategories != null }
        return read
    }

    // 9. Boards and posts: a board lists its notice first, then its posts; a like is counted and taken back.
    @Test
    fun aBoardListsItsNoticeFirst() {
        val fragment = boardTwo()
        // The notice, post 3, comes ahead of posts 4 and 2.
        assertEquals(listOf(3L, 4L, 2L), fragment.viewModel.posts.value!!.map { it.id })
        assertTrue(fragment.viewModel.posts.value!![0].isNotice)
        // Both helpers look the row and the post up again, because a rebind after the like can
        // replace the holder and the list.
        fun like() = tap(parts(postRow(fragment, 4)).second.itemPostGoodJob)
        fun liked() = (fragment.binding!!.postListRecyclerView.adapter as PostAdapter).posts.first { it.id == 4L }.goodJob.didGoodJob
        like()
        // Both sides must agree before the second tap, so that tap starts from a known liked
        // state.
        AppDriver.waitFor("the like") { Json.str(post(4), "goodjob_users")!!.contains("101") && liked() }
        like()
        AppDriver.waitFor("the unlike") { !Json.str(post(4), "goodjob_users")!!.contains("101") && !liked() }
    }

    // Rules: the notices come before the first page of posts only.
    @Test
    fun noticesComeBeforeTheFirstPageOnly() {
        // Drives the view model directly to test how the pages are joined, without the screen.
        val model = list().viewModel
        // The first load has to finish before reset, or its late answer would overwrite the state
        // set below.
        AppDriver.waitFor("the board's first posts") { model.posts.value != null }
        model.reset()
        // Builds posts that differ only in id and title; every other field is fixed.
        fun post(id: Long) = ResponsePost(1, "b", 0, "2024-05-01T00:00:00", false, id, false, false, 0, 0, 0, id, 0, "", "t$id", "t", null, 0,
            null, false, false, 0, ResponsePost.GoodJob(false), null, emptyList(), false)
        // The notice list is seeded directly as the posts that go before the first page.
        model.mutablePreviousPosts.value = listOf(post(9).apply { isNotice = true })
        // With the page index as reset leaves it, this is the first page, so notice 9 is put ahead
        // of posts 1 and 2.
        PostListViewModel.appendPosts(model, ResponseOfficeAlarmMeta.Page(30, 0, 2), listOf(post(1), post(2)))
        shadowOf(Looper.getMainLooper()).idle() // the list is posted to the main thread
        assertEquals(listOf(9L, 1L, 2L), model.posts.value!!.map { it.id })
        // A page index of 30 makes the next answer a later page.
        model.mutablePageIndex.value = 30
        PostListViewModel.appendPosts(model, ResponseOfficeAlarmMeta.Page(30, 30, 40), listOf(post(3)))
        shadowOf(Looper.getMainLooper()).idle()
        // For a later page the list holds only that page's post, 3, with no notice ahead of it.
        assertEquals(listOf(3L), model.posts.value!!.map { it.id })
    }

    // 9. The list's own controls: a title search, the important mark of a row, a board's alarm in the side menu.
    @Test
    fun searchingMarkingAndTheBoardAlarm() {
        val fragment = boardTwo()
        // imageButtonFour opens the search field in the top bar.
        fragment.topNavigationBar.imageButtonFour.performClick()
        fragment.topNavigationBar.searchField.setText("주차")
        row(fragment.binding!!.searchRecyclerView, 1).itemView.performClick() // the title search
        // The view model holds only post 4 once the title search has answered.
        AppDriver.waitFor("the found post") { fragment.viewModel.posts.value?.map { it.id } == listOf(4L) }
        val count = fragment.binding!!.searchResultCount
        // Then the adapter must show the same single post, with the count line visible and
        // starting with the title-search label.
        AppDriver.waitFor("the found post listed under the search count line") {
            (fragment.binding!!.postListRecyclerView.adapter as PostAdapter).posts.map { it.id } == listOf(4L) &&
                count.visibility == View.VISIBLE && count.text.startsWith(fragment.getString(R.string.search_title))
        }
        // buttonFive leaves the search, and the board's three posts come back.
        fragment.topNavigationBar.buttonFive.performClick()
        AppDriver.waitFor("the whole board") { fragment.viewModel.posts.value?.size == 3 }

        fun important(id: Long) = (fragment.binding!!.postListRecyclerView.adapter as PostAdapter).posts.first { it.id == id }.importantFlag
        // The first part of the row holds the important mark, so the tap goes there.
        tap(parts(postRow(fragment, 2)).first.itemPostImportant)
        // The mark counts only when both the server's important_users and the adapter's flag show
        // it.
        AppDriver.waitFor("the important mark") { Json.str(post(2)!!, "important_users")!!.contains("101") && important(2) }

        // Reads board 2's alarm_users from the server's store each time the wait checks.
        fun alarm() = Json.str(server.store.find("boards", "id", "2")!!, "alarm_users")!!
        // Opening the side menu and tapping board 2's action button switches that board's alarm.
        tap(boardRow(2).binding.actionButton)
        // The list's board model has to mark the same board for the alarm too.
        AppDriver.waitFor("the board alarm") { alarm().contains("101") && fragment.viewModel.board.value!!.allBoards.first { it.boardId == 2L }.isUserAlarm }
    }

    // 10. Read: the post with its comments; a new comment is listed, and its writer deletes it.
    @Test
    fun readingAPostAndCommenting() {
        val read = read(2, 2)
        // The seed gives post 2 one comment, which the new one is counted against.
        AppDriver.waitFor("the comments") { read.viewModel.commentsLiveData.value.size == 1 }
        read.binding.postReadCommentEdit.setText("저도 궁금합니다")
        tap(read.binding.postReadCommentWrite)
        // The input is cleared only after the comment is written, so an empty field marks the
        // round trip as done.
        AppDriver.waitFor("the new comment") { read.viewModel.commentsLiveData.value.size == 2 && read.binding.postReadCommentEdit.text.isEmpty() }
        // The new comment comes after the seeded one, at index 1.
        assertEquals("저도 궁금합니다", read.viewModel.commentsLiveData.value[1].content)
        // The delete button of the new comment's row, which only its writer can use.
        tap((row(read.binding.postReadCommentList, 1) as PostCommentAdapter.PostCommentViewHolder).binding.itemPostCommentDelete)
        confirm()
        // The comment has to be gone from the server and from the list, which is back to one
        // comment.
        AppDriver.waitFor("the deletion") { server.store.all("board_comments").none { Json.str(it, "content") == "저도 궁금합니다" } && read.viewModel.commentsLiveData.value.size == 1 }
    }

    // 10. Survey: an answer is counted in the results.
    @Test
    fun answeringTheSurvey() {
        // The survey is on post 2 of board 2.
        val read = read(2, 2)
        // the seed's answer counted in the survey's head
        AppDriver.waitFor("the count") { read.binding.postReadSurveyCount.text.toString() == read.getString(R.string.survey_participant_count, "1") }
        row(read.binding.postReadSurveyList, 1).itemView.performClick() // 중식
        tap(read.binding.postReadSurveySubmit)
        // The tapped row is the option with id 2, and its count of 1 shows this answer was
        // counted.
        AppDriver.waitFor("the result") { read.viewModel.surveyResultLiveData.value.list.any { it.id == 2L && it.surveyCount == 1L } }
    }

    // 11. Post actions: the writer deletes a post; a notice is released.
    @Test
    fun deletingAPostAndReleasingANotice() {
        // Post 5 on board 3 is the user's own, so its menu offers deletion.
        val read = read(3, 5)
        menu(read, R.string.delete)
        confirm()
        // post(5) is null once the server has removed it.
        AppDriver.waitFor("the deletion") { post(5) == null }
        // read goes through list() again, so this also requires the app to show a post list after
        // the deletion.
        val notice = read(2, 3)
        // go_id is the menu label this job uses to release the notice.
        menu(notice, R.string.go_id)
        // Released means the stored post's notice flag is false.
        AppDriver.waitFor("the released notice") { !Json.bool(post(3)!!, "notice") }
    }

    // 10. Comment likes: a comment's like is counted and taken back.
    @Test
    fun likingAComment() {
        val read = read(2, 2)
        AppDriver.waitFor("the comments") { read.viewModel.commentsLiveData.value.size == 1 }
        val list = read.binding.postReadCommentList
        // Looks the row up again for each tap, since the list rebinds after each answer.
        fun like() = (row(list, 0) as PostCommentAdapter.PostCommentViewHolder).binding.itemPostCommentGoodJobText.performClick()
        // Seed comment 1 is the comment shown in row 0.
        fun users() = Json.str(server.store.find("board_comments", "id", "1")!!, "goodjob_users")!!
        like()
        AppDriver.waitFor("the like") { users().contains("101") && read.viewModel.commentsLiveData.value[0].didGoodJob }
        // A second tap within the second would be ignored, and the unlike wait would then time
        // out.
        Thread.sleep(1100) // the like button takes one tap a second
        like()
        AppDriver.waitFor("the unlike") { !users().contains("101") && !read.viewModel.commentsLiveData.value[0].didGoodJob }
    }

    // 10. Download all: the post's files come as one zip named after the post, in Downloads.
    @Test
    fun downloadingAllFiles() {
        // Post 3 is the seeded post with files.
        val read = read(2, 3)
        // This action text starts the download of all the post's files.
        read.binding.postReadActionText.performClick()
        // Lists the display names of the stored media files.
        fun saved() = main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        // The zip is named after the post's title.
        AppDriver.waitFor("the zip in Downloads") { saved().contains("사내 동호회 모집.zip") }
    }

    // 11. Reply: a reply written from the post's menu opens, and its board lists it when going back.
    @Test
    fun aReplyIsListedOnItsBoard() {
        // Switching to board 2 first means the list is on board 2 when the test comes back from
        // the reply.
        val board = boardTwo()
        menu(read(2, 2), R.string.postread_menu_reply)
        // The write screen is used only after its fileSerial is set, as in the other write test.
        AppDriver.waitFor("the reply screen") { (main.currentFragment as? PostWriteFragment)?.viewModel?.fileSerial?.isNotEmpty() == true }
        val write = main.currentFragment as PostWriteFragment
        val editor = write.binding.postWriteEditor
        // onLoaded comes first so that the app treats the editor as ready before any content
        // change.
        editorEvent(editor, "onLoaded")
        // The content change makes the app ask for the contents, and that answer is what turns the
        // submit button on.
        editorAnswers(editor, "<p>추천합니다</p>") { editorEvent(editor, "onContentChanged") }
        AppDriver.waitFor("the submit button") { write.binding.viewTopSubNavigationBar.buttonOne.isClickable }
        // Submitting asks for the contents again, so the same HTML is given once more.
        editorAnswers(editor, "<p>추천합니다</p>") { write.binding.viewTopSubNavigationBar.buttonOne.performClick() }
        AppDriver.waitFor("the reply") { server.store.all("posts").any { Json.str(it, "root_post_id") == "2" } }
        // single also checks that exactly one reply was stored.
        val reply = server.store.all("posts").single { Json.str(it, "root_post_id") == "2" }.get("id").asLong
        // After the reply is posted, the app opens it in a read screen.
        AppDriver.waitFor("the reply opened") { (main.currentFragment as? PostReadFragment)?.viewModel?.postId == reply }
        main.onBackPressedDispatcher.onBackPressed()
        // postRow waits until board 2's list shows the reply, and the test fails by timeout if it
        // never does.
        postRow(board, reply)
    }

    // 11. Post actions from the menu: the URL is copied; the post moves to another board.
    @Test
    fun copyingTheUrlAndMovingAPost() {
        // readWithBoards is needed because moving opens the board sheet.
        val read = readWithBoards(2, 4)
        menu(read, R.string.copy_url)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied URL joins ApiConfig.urlPrefix(true) with the board id (2) and the post id
        // (4).
        assertEquals("https://boards.${ApiConfig.urlPrefix(true)}office.groupware.example/board/postview/2/4",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
        menu(read, R.string.move)
        pickBoard(read, 3)
        // The move is done once the stored post's board_id is 3.
        AppDriver.waitFor("the move") { Json.str(post(4)!!, "board_id") == "3" }
    }

    // 11. Sharing: a copy with the given words is posted on the chosen board.
    @Test
    fun sharingAPostToAnotherBoard() {
        // Sharing also goes through the board sheet, so the boards must be in first.
        val read = readWithBoards(2, 2)
        menu(read, R.string.share)
        pickBoard(read, 3)
        // After a board is picked, a second sheet asks for the words to post with the copy.
        AppDriver.waitFor("the share sheet") { read.childFragmentManager.fragments.any { it is PostShareSheet } }
        val sheet = read.childFragmentManager.fragments.filterIsInstance<PostShareSheet>().last()
        sheet.binding!!.comment.setText("참고하세요")
        sheet.binding!!.share.performClick()
        // A copy is recognised by shared_from naming the source post, 2.
        fun copy() = server.store.all("posts").firstOrNull { Json.str(it, "shared_from") == "2" }
        AppDriver.waitFor("the shared copy") { copy() != null }
        assertEquals("3", Json.str(copy()!!, "board_id"))
        assertEquals("참고하세요", Json.str(copy()!!, "content"))
    }

    // 12. Readers: the people who read the post, in the readers sheet.
    @Test
    fun readersAreListed() {
        val read = read(2, 2)
        // This view opens the readers sheet.
        read.binding.postReadSharedPostMore.performClick()
        AppDriver.waitFor("the readers sheet") { read.childFragmentManager.fragments.any { it is PostReaderSheet } }
        val sheet = read.childFragmentManager.fragments.filterIsInstance<PostReaderSheet>().last()
        // The seed has three readers of post 2.
        AppDriver.waitFor("the readers") { sheet.binding!!.listOfReads.adapter!!.itemCount == 3 }
    }

    // 13 and 14. Write: a new post with a survey made in the survey sheet opens, also after a post
    // was read from the list.
    @Test
    fun writingAPostWithASurvey() {
        val board = boardTwo()
        // Reading a post and going back first checks that writing still works after a post has
        // been read.
        read(2, 2)
        main.onBackPressedDispatcher.onBackPressed()
        // The same fragment instance must come back, so the list kept by the back stack is the one
        // used.
        AppDriver.waitFor("the list again") { main.currentFragment === board }
        board.binding!!.writeButton.performClick()
        // The write screen is ready once its file serial has been fetched.
        AppDriver.waitFor("the serial") { (main.currentFragment as? PostWriteFragment)?.viewModel?.fileSerial?.isNotEmpty() == true }
        val write = main.currentFragment as PostWriteFragment
        // postWriteLinkButton opens the survey sheet.
        write.binding.postWriteLinkButton.performClick()
        AppDriver.waitFor("the survey sheet") { write.childFragmentManager.fragments.any { it is SurveyWriteFragment } }
        val survey = write.childFragmentManager.fragments.filterIsInstance<SurveyWriteFragment>().last()
        survey.binding!!.titleEditText.setText("점심")
        // Each countLayout tap adds an answer row; row i is filled right after it is added.
        listOf("예", "아니오").forEachIndexed { i, answer ->
            survey.binding!!.countLayout.performClick()
            (row(survey.binding!!.itemList, i) as WriteItemAdapter.WriteViewHolder).binding.editText.setText(answer)
        }
        // Submitting the sheet hands the survey to the write screen's view model, with no request
        // to the server.
        survey.binding!!.submitButton.performClick()
        // RequestPostSurvey is compared by value: the title and the answers in order.
        assertEquals(RequestPostSurvey("점심", listOf("예", "아니오")), write.viewModel.surveyRequest.value)
        val editor = write.binding.postWriteEditor
        // Same editor sequence as for the reply: loaded, then a change that the contents answer
        // follows.
        editorEvent(editor, "onLoaded")
        editorAnswers(editor, "<p>본문</p>") { editorEvent(editor, "onContentChanged") }
        val submit = write.binding.viewTopSubNavigationBar.buttonOne
        // no title yet: the button stays off
        assertFalse(submit.isClickable)
        // With the body already in, the title is all that the button still needs.
        write.binding.postWriteTitleEdit.setText("새 글")
        AppDriver.waitFor("the submit button") { submit.isClickable }
        // Submitting asks the page for the contents once more, and that answer is what is sent.
        editorAnswers(editor, "<p>본문</p>") { submit.performClick() }
        AppDriver.waitFor("the new post") { server.store.find("posts", "title", "새 글") != null }
        // The stored post has to carry the survey, its body as typed, no notice flag and board 2.
        assertTrue(server.store.find("posts", "title", "새 글")!!.has("survey"))
        assertEquals("<p>본문</p>", Json.str(server.store.find("posts", "title", "새 글")!!, "content"))
        assertFalse(Json.bool(server.store.find("posts", "title", "새 글")!!, "notice"))
        assertEquals("2", Json.str(server.store.find("posts", "title", "새 글")!!, "board_id"))
        // The new post's id identifies the read screen that the app opens after posting.
        val id = server.store.find("posts", "title", "새 글")!!.get("id").asLong
        AppDriver.waitFor("the new post opened") { (main.currentFragment as? PostReadFragment)?.viewModel?.postId == id }
    }
}
