/*
 * Runs a board's post list: it loads the board tree, pages posts for the chosen board and caches
 * profile pictures. selectBoard resets paging and search, then calls loadPosts; on the first page
 * with no search and notices switched on, notice posts are requested first, otherwise the
 * repository loads the page. Results come back through callbackPosts into appendPosts, which on
 * the first page records the total and puts mutablePreviousPosts ahead of the page. Page index,
 * search terms, previous posts and total are shared by these steps, and reset and resetRx put them
 * back to the start.
 */
package kr.co.solvemex.office.ui.board

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.BoardRepository
import app.repository.PostListCallback
import app.repository.ProfileImageRepository
import app.support.NonNullLiveData
import app.tree.ListItem
import app.tree.TreeNode
import app.clicks.PostAdapter
import app.ui.BitmapCacheCallback
import app.ui.CacheBitmapAction
import app.ui.CategoryObserver
import app.ui.ListLoadObserver
import app.ui.LoadPostListAction
import app.ui.PostsCallbackAdapter
import app.treeutil.findNode
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta
import java.util.HashMap

class PostListViewModel(val boardRepository: BoardRepository, val commonRepository: ProfileImageRepository) : ViewModel() {

    /**
     * Within this class it is set only in updateBoardSelection after a successful load;
     * selectBoard keeps its old value for the retry.
     */
    var currentBoardId: String? = null
    val mutableBoard = MutableLiveData<ResponseBoardWithCategory>()
    val board: LiveData<ResponseBoardWithCategory> = mutableBoard

    val mutableBoardTree = MutableLiveData<List<TreeNode<ListItem>>>()

    /**
     * Posts put ahead of first-page results; emptied by reset, resetRx and at the start of a
     * first-page load.
     */
    val mutablePreviousPosts = MutableLiveData<List<ResponsePost>>()

    /**
     * Keyed by member id; fetchGlideImage answers hits from it without a request.
     */
    val thumbnailCache = NonNullLiveData(HashMap<Long, Bitmap>())

    private val mutablePosts = MutableLiveData<List<ResponsePost>>()
    val posts: LiveData<List<ResponsePost>> = mutablePosts

    val mutableSearchMethod = NonNullLiveData("")
    val searchMethod: NonNullLiveData<String> = mutableSearchMethod

    val mutableSearchKeyword = NonNullLiveData("")
    val searchKeyword: NonNullLiveData<String> = mutableSearchKeyword

    /**
     * Only 0 is treated specially: it selects the notice branch, the stored total and the previous
     * posts.
     */
    val mutablePageIndex = NonNullLiveData(0)
    val pageIndex: LiveData<Int> = mutablePageIndex

    val mutableTotalCount = NonNullLiveData(0)

    /** Whether scrolling to the end may load another page; a new search sets it again. */
    var hasNext = true

    /** Columns of the post grid; list and card rows both take the full width. */
    val listViewType = 1

    /**
     * Loads the boards with their categories; with reset the page and search start over and the
     * current board's posts load again.
     */
    fun loadBoard(reset: Boolean = false) {
        if (reset) reset()
        boardRepository.loadBoardWithCategory(null, CategoryObserver(this))
    }

    /** An adapter over the posts shown now, for the chosen list or card rows. */
    fun getPostsAdapter(listener: PostAdapter.PostListener) = PostAdapter(posts.value.orEmpty().toMutableList(), listener)

    /** Starts the list over for a new search: first page, no posts kept from before. */
    fun resetRx() {
        // Unlike reset, keeps the search terms.
        mutablePreviousPosts.value = emptyList()
        mutablePageIndex.value = 0
        mutableTotalCount.value = 0
    }

    /** A page of posts: the first page also carries the total and follows the notices kept before. */
    fun callbackPosts(page: ResponseOfficeAlarmMeta.Page, posts: List<*>) {
        // Offset 20 with 10 posts and total 35 gives 30 < 35, so more remain; with total 30 there
        // is no next page.
        hasNext = page.offset + posts.size < page.total
        // The cast checks no elements.
        @Suppress("UNCHECKED_CAST")
        appendPosts(this, page, posts as List<ResponsePost>)
    }

    /** A member's profile picture, from the cache once fetched. */
    fun fetchGlideImage(memberId: Long, callback: (Bitmap) -> Unit) {
        thumbnailCache.value[memberId]?.let { return callback(it) }
        commonRepository.loadOfficeUserProfileImage(memberId.toString(), BitmapCacheCallback(this, memberId, callback))
    }

    /** The picture shown for writers without one, cached under 0. */
    fun fetchDefaultGlideImage(callback: (Bitmap) -> Unit) {
        thumbnailCache.value[0L]?.let { return callback(it) }
        commonRepository.loadBlankProfileImage(CacheBitmapAction(this, callback))
    }

    /** The first page of a board; a failure is told through [onDialogMessage]. */
    fun loadPosts(category: String, onDialogMessage: (String) -> Unit) = loadPosts(category, onError = onDialogMessage)

    /**
     * Missing terms fall back to the stored ones and are stored again, so later pages keep the
     * same search.
     */
    fun loadPosts(
        category: String,
        searchMethod: String = mutableSearchMethod.value,
        searchKeyword: String = mutableSearchKeyword.value,
        callback: (paging: ResponseOfficeAlarmMeta.Page, posts: List<ResponsePost>) -> Unit = PostsCallbackAdapter(this),
        onError: (String) -> Unit

    ) {
        mutableSearchMethod.value = searchMethod
        mutableSearchKeyword.value = searchKeyword

        if (mutablePageIndex.value == 0) {
            mutablePreviousPosts.value = emptyList()

            // Notices come only on the first page of an unfiltered list with the preference on.
            if (searchMethod.isEmpty() && searchKeyword.isEmpty() && OfficeApp.prefs.showingBoardNotice) {
                val boardId = category
                val action = LoadPostListAction(this, boardId, searchMethod, searchKeyword, callback, onError)
                val onLoadListener = ListLoadObserver(this, action)

                val filter = HashMap<String, String>()
                filter["with"] = "survey,goodjob,file"

                // A numeric id such as "12" filters by board id with type BASIC; any other id,
                // such as "free", becomes the type "FREE".
                boardId.toLongOrNull()?.let { id ->
                    filter["filter[board_id]"] = id.toString()
                    filter["filter[type]"] = "BASIC"
                } ?: kotlin.run {
                    filter["filter[type]"] = boardId.uppercase()
                }

                boardRepository.boardService
                        .getNoticePosts(filter)
                        .enqueue(PostListCallback(onLoadListener, onError, boardRepository.context))

                // No regular page request is made here; its parameters went to the action built
                // above.
                return
            }
        }

        // Every other case pages through the repository at the current index.
        boardRepository.loadPosts(
                category,
                mutablePageIndex.value,
                searchMethod,
                searchKeyword,
                callback,
                onError)
    }

    /**
     * Null with no tree, no node of that id, or a node that is not a MailMenuItem.
     */
    fun findSelectedBoard(): ListItem.SelectableItem.MailMenuItem? {
        return mutableBoardTree.value?.findNode { it.id == currentBoardId }?.content as? ListItem.SelectableItem.MailMenuItem
    }

    fun reset() {
        mutablePreviousPosts.value = emptyList()
        mutablePageIndex.value = 0
        mutableTotalCount.value = 0
        mutableSearchMethod.value = ""
        mutableSearchKeyword.value = ""
    }

    fun selectBoard(categoryId: String, onError: (String) -> Unit) {
        val previousBoardId = currentBoardId
        // Blanks the search too, so loadPosts starts at page 0 with no filter.
        reset()

        loadPosts(categoryId, callback = { page, responsePosts ->
            callbackPosts(page, responsePosts)

            mutableBoardTree.value?.let {
                // Selection changes only once posts arrive; a failed load leaves the tree and
                // currentBoardId alone.
                updateBoardSelection(it, categoryId)
                mutableBoardTree.postValue(it)
            }
        }, onError = RetrySearchCallback(previousBoardId, onError, this))
    }

    /**
     * Recurses only into non-selectable nodes with children, so children of a selectable node keep
     * their flags; with no match currentBoardId keeps its old value.
     */
    private fun updateBoardSelection(boards: List<TreeNode<ListItem>>, selectedBoardId: String) {
        for (board in boards) {
            val boardItem = board.content
            if (boardItem is ListItem.SelectableItem) {
                if (boardItem.id == selectedBoardId) {
                    currentBoardId = board.content.id
                    boardItem.selected = true
                } else
                    boardItem.selected = false
            } else if (board.hasChildren())
                updateBoardSelection(board.children, selectedBoardId)
        }
    }

    companion object {

        /**
         * Beyond page 0 only the new page is posted, replacing the shown list rather than adding
         * to it.
         */
        fun appendPosts(model: PostListViewModel, paging: ResponseOfficeAlarmMeta.Page, posts: List<ResponsePost>) {
            if (model.mutablePageIndex.value == 0)
                model.mutableTotalCount.value = paging.total

            val items = mutableListOf<ResponsePost>()
            if (model.mutablePageIndex.value == 0)
                model.mutablePreviousPosts.value?.let(items::addAll)
            items.addAll(posts)

            // Posted, so observers get it asynchronously on the main thread.
            model.mutablePosts.postValue(items)
        }


    }
}
