package kr.co.solvemex.office.ui.board

import androidx.lifecycle.MutableLiveData
import app.ui.SurveyCountComparator
import app.ui.SurveyIdComparator
import app.ui.SurveyResultComparator
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.board.PostComment
import kr.co.solvemex.office.network.model.board.ResponseBoard
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.network.model.board.ResponsePostDetail
import kr.co.solvemex.office.network.model.board.ResponsePostDetailComment
import kr.co.solvemex.office.network.model.board.ResponsePostReader
import kr.co.solvemex.office.network.model.board.ResponsePostSurveyResult
import kr.co.solvemex.office.network.model.board.ResponseSurveyContents
import kr.co.solvemex.office.network.model.board.SharedPost
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import app.support.NonNullLiveData
import app.repository.BoardRepository
import repository.PostDetailCallback
import app.repository.PostDetailCommentCallback
import app.repository.PostReaderListCallback
import app.repository.ProfileImageRepository
import repository.SurveyResultCallback
import office.types.ContentKind
import app.mail.select.AttachmentListViewModel

/**
 * Loads a board post with its comments, survey, readers and the boards it can be moved to, and
 * exposes each piece through its own LiveData.
 */
class PostReadViewModel(
        private val repository: BoardRepository,
        private val commentRepository: ProfileImageRepository
    ) : AttachmentListViewModel() {

    var boardId: Long = 0
    var postId: Long = 0

    val boardLiveData = MutableLiveData<ResponseBoard>()
    val postDetailLiveData = MutableLiveData<ResponsePostDetail>()
    val contentLiveData = NonNullLiveData("")
    val sharedPostsLiveData = NonNullLiveData<List<SharedPost>>(emptyList())
    val commentsLiveData = NonNullLiveData<List<PostComment>>(emptyList())
    val surveyContentsLiveData = NonNullLiveData<List<ResponseSurveyContents>>(emptyList())
    val surveyResultLiveData = NonNullLiveData(ResponsePostSurveyResult.EMPTY)
    val surveyViewTypeLiveData = NonNullLiveData<ContentKind>(ContentKind.CONTENT)
    val readersLiveData = NonNullLiveData<List<ResponsePostReader>>(emptyList())

    var readersOffset = 0
    var boardCategories: ResponseBoardWithCategory? = null
    var threadKey: String = ""
    var movableBoards: ResponseBoardWithCategory? = null

    /**
     * Leaves movableBoards null when the board is not loaded yet or the user is neither admin,
     * board manager nor writer, so null means moving is not offered.
     */
    private fun computeMovableCategories(categories: ResponseBoardWithCategory) {
        val board = boardLiveData.value

        if (board == null) {
            movableBoards = null
            return
        }

        // A post detail that has not loaded yet counts as not written by the user.
        val isWriter = postDetailLiveData.value?.post?.isWriter ?: false
        val isAdmin = OfficeApp.loginUserData.isAdmin

        if (isAdmin || board.isManager || isWriter) {
            // Keeps every category even when filtering leaves it with no boards.
            val mutableCategoryList = categories.categories.map { category ->
                category.copy(
                    boards = category.boards.filter { it.isMovable(board, isWriter, isAdmin) }
                )
            }
            val mutableBoardList =
                categories.noCategoryBoards.filter { it.isMovable(board, isWriter, isAdmin) }
            movableBoards = ResponseBoardWithCategory(mutableCategoryList, mutableBoardList)
        } else {
            movableBoards = null
        }
    }



    fun loadSurvey(surveyViewType: ContentKind, errorCallback: (String) -> Unit) {
        if (surveyViewType == ContentKind.RESULT) {
            // Result items are sorted by SurveyIdComparator before they are published, and the
            // view type is set only after the result arrives.
            val postSurveyCallback = { surveyResult: ResponsePostSurveyResult ->
                surveyResult.list = surveyResult.list.sortedWith(SurveyIdComparator())

                surveyResultLiveData.setValue(surveyResult)
                surveyViewTypeLiveData.setValue(surveyViewType)
            }
            repository.boardService.getSurveyResult(boardId, postId)
                .enqueue(SurveyResultCallback(postSurveyCallback, errorCallback, repository.context))
        } else {
            surveyViewTypeLiveData.setValue(surveyViewType)
        }
    }

    fun loadPostDetail(onSuccess: (() -> Unit)? = null, errorCallback: (String) -> Unit) {
        val onPostDetailLoaded = { postDetail: ResponsePostDetail ->
            postDetailLiveData.setValue(postDetail)
            sharedPostsLiveData.setValue(postDetail.sharedPost ?: emptyList())
            contentLiveData.setValue(postDetail.post?.content ?: "")
            surveyContentsLiveData.setValue(postDetail.surveys?.contents ?: emptyList())
            if (this.threadKey.isNullOrBlank()) {
                this.threadKey = postDetail.post?.threadKey ?: ""
                loadComments(null)
            }
            repository.loadBoardWithCategory(true) { computeMovableCategories(it) }
            onSuccess?.invoke()
        }
        // When the thread key is already known, comments are requested right away, alongside the
        // detail request.
        repository.boardService.getPostDetail(boardId, postId, "goodjob")
            .enqueue(PostDetailCallback(onPostDetailLoaded, errorCallback, repository.context))
        if (!this.threadKey.isNullOrBlank()) {
            loadComments(null)
        }
    }

    fun loadComments(onLoaded: ((Int) -> Unit)?) {
        val onCommentsLoaded = { postComments: ResponsePostDetailComment ->
            commentsLiveData.setValue(postComments.comments)
            if (onLoaded != null) {
                onLoaded(postComments.comments.size)
            }
        }
        repository.commentService.getComments(threadKey)
            .enqueue(PostDetailCommentCallback(onCommentsLoaded, repository.context))
    }

    /**
     * Each call appends the next page to the readers already shown; the offset grows by 20 on
     * success, for example 0, 20, 40.
     */
    fun loadReaders() {
        val onReadersLoaded = { listResponse: BaseResponseWithMeta<List<ResponsePostReader>>? ->
            val data = listResponse?.data
            if (data != null) {
                // A null response or null data leaves both the list and the offset unchanged, so
                // the same page can be requested again.
                val list = readersLiveData.value.toMutableList()
                list.addAll(data)
                readersLiveData.setValue(list)
                readersOffset = readersOffset + 20
            }
        }
        repository.boardService.getPostReaders(boardId, postId, readersOffset)
            .enqueue(PostReaderListCallback(
                onReadersLoaded,
                repository.context
            ))
    }

    /**
     * Accepts only 1 (SurveyResultComparator) and 2 (SurveyCountComparator); 0 throws
     * NullPointerException and any other value throws NoWhenBranchMatchedException.
     */
    fun sortSurveyResult(sortType: Int) {
        val surveyResult = surveyResultLiveData.value
        val surveyResultList = surveyResultLiveData.value.list

        val sortedList = when (sortType) {
            // 0 stands for a missing sort type
            0 -> throw NullPointerException()
            1 -> surveyResultList.sortedWith(SurveyResultComparator())
            2 -> surveyResultList.sortedWith(SurveyCountComparator())
            else -> throw NoWhenBranchMatchedException()
        }
        // Changes the list inside the current result object and then republishes that same object,
        // so observers see the new order.
        surveyResult.list = sortedList
        surveyResultLiveData.setValue(surveyResultLiveData.value)
    }

    fun replaceComment(comment: PostComment) {
        val comments = commentsLiveData.value
        // If no comment has a matching id, index is -1 and the assignment below throws.
        val index = comments.indexOfFirst { it.id == comment.id }
        val newComments = comments.toMutableList()
        newComments[index] = comment
        commentsLiveData.setValue(newComments)
    }

    fun updateGoodJob(totalCount: Long, didGoodJob: Boolean) {
        // Changes the held detail in place; with no detail or no goodJob, nothing changes but the
        // value is still republished.
        val postDetail = postDetailLiveData.value
        postDetail?.goodJob?.totalCount = totalCount
        postDetail?.goodJob?.didGoodJob = didGoodJob
        postDetailLiveData.setValue(postDetailLiveData.value)
    }
}
