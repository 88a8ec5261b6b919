package app.ui

import app.clicks.PostAdapter
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.RequestPostSurvey
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The board jobs from MainActivity's Board menu against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BoardJobsTest {

    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        main = AppDriver.toMain().get()
        OfficeApp.prefs.showingBoardNotice = true
        main.handleMenuItem(MenuItem.Board)
    }

    private fun list(): PostListFragment {
        AppDriver.waitFor("the post list") { main.currentFragment is PostListFragment }
        return main.currentFragment as PostListFragment
    }

    private fun read(boardId: Long, postId: Long): PostReadFragment {
        PostReadFragment.showPost(list(), boardId, postId)
        AppDriver.waitFor("post $postId") { (main.currentFragment as? PostReadFragment)?.viewModel?.postDetailLiveData?.value != null }
        return main.currentFragment as PostReadFragment
    }

    /** The list switched to board 2 once the first board's posts are in (a later answer would add to board 2's). */
    private fun boardTwo(): PostListFragment {
        val fragment = list()
        AppDriver.waitFor("the boards") { fragment.viewModel.board.value != null && fragment.viewModel.posts.value != null }
        fragment.viewModel.selectBoard("2") {}
        AppDriver.waitFor("the posts of board 2") { fragment.viewModel.posts.value?.size == 3 }
        return fragment
    }

    private fun post(id: Long) = server.store.find("posts", "id", id.toString())

    // 9. Boards and posts: a board lists its notice first, then its posts; a like is counted and taken back.
    @Test
    fun aBoardListsItsNoticeFirst() {
        val fragment = boardTwo()
        assertEquals(listOf(3L, 4L, 2L), fragment.viewModel.posts.value!!.map { it.id })
        assertTrue(fragment.viewModel.posts.value!![0].isNotice)
        val adapter = fragment.binding!!.postListRecyclerView.adapter as PostAdapter
        fragment.onPostClick(adapter.posts.first { it.id == 4L })
        AppDriver.waitFor("the like") { Json.str(post(4), "goodjob_users")!!.contains("101") }
        AppDriver.waitFor("the liked row") { adapter.posts.first { it.id == 4L }.goodJob.didGoodJob }
        fragment.onPostClick(adapter.posts.first { it.id == 4L })
        AppDriver.waitFor("the unlike") { !Json.str(post(4), "goodjob_users")!!.contains("101") }
    }

    // 10. Read: the post with its comments; a new comment is listed.
    @Test
    fun readingAPostAndCommenting() {
        val read = read(2, 2)
        AppDriver.waitFor("the comments") { read.viewModel.commentsLiveData.value.size == 1 }
        read.viewModel.register("저도 궁금합니다", {}, {})
        AppDriver.waitFor("the new comment") { read.viewModel.commentsLiveData.value.size == 2 }
        assertEquals("저도 궁금합니다", read.viewModel.commentsLiveData.value[1].content)
    }

    // 10. Survey: an answer is counted in the results.
    @Test
    fun answeringTheSurvey() {
        val read = read(2, 2)
        read.viewModel.answerSurvey(2) {}
        AppDriver.waitFor("the result") { read.viewModel.surveyResultLiveData.value.list.any { it.id == 2L && it.surveyCount == 1L } }
    }

    // 11. Post actions: the writer deletes a post; a notice is released.
    @Test
    fun deletingAPostAndReleasingANotice() {
        val read = read(3, 5)
        DeletePostAction(read).invoke(0)
        AppDriver.waitFor("the deletion") { post(5) == null }
        val notice = read(2, 3)
        MenuClickListener2(listOf(notice.getString(R.string.go_id)), notice).onClick(null, 0)
        AppDriver.waitFor("the released notice") { !Json.bool(post(3)!!, "notice") }
    }

    // 12. Readers: the people who read the post.
    @Test
    fun readersAreListed() {
        val read = read(2, 2)
        read.viewModel.loadReaders()
        AppDriver.waitFor("the readers") { read.viewModel.readersLiveData.value.size == 3 }
    }

    // 13 and 14. Write: a new post with a survey is listed on its board.
    @Test
    fun writingAPostWithASurvey() {
        val board = boardTwo()
        board.binding!!.writeButton.performClick()
        AppDriver.waitFor("the serial") { (main.currentFragment as? PostWriteFragment)?.viewModel?.fileSerial?.isNotEmpty() == true }
        val write = main.currentFragment as PostWriteFragment
        write.viewModel.surveyRequest.value = RequestPostSurvey("점심", listOf("예", "아니오"))
        write.viewModel.submitPost("<p>본문</p>", "새 글", {}, {})
        AppDriver.waitFor("the new post") { server.store.find("posts", "title", "새 글") != null }
        assertTrue(server.store.find("posts", "title", "새 글")!!.has("survey"))
        assertFalse(Json.bool(server.store.find("posts", "title", "새 글")!!, "notice"))
        assertEquals("2", Json.str(server.store.find("posts", "title", "새 글")!!, "board_id"))
    }
}
