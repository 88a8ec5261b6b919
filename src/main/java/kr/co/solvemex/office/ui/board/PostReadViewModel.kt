/*
 * Holds the state of one opened board post, with its comments, readers and survey, and publishes
 * each part through live data the screen observes. boardId and postId must be set before loading.
 * loadPostDetail publishes the post, its shared posts, its content and its survey contents, learns
 * the comment thread key and loads the comments, and also starts board loading with a callback
 * that is given this model. Comment, survey and post actions send a request through the
 * repository's services and, on success, reload comments or survey results or call the caller
 * back. Readers are loaded in pages by readersOffset and added to those already shown.
 */
package kr.co.solvemex.office.ui.board

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.network.NetworkCallback
import app.repository.PostCommentCallback
import app.repository.TextInlineDataContinuation
import app.ui.ApplyBoardsAction
import app.ui.BoardMatchCallback
import app.ui.BoardsLoadedCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.RequestOnlyContent
import kr.co.solvemex.office.network.model.board.ResponsePostGoodJob
import kr.co.solvemex.office.network.model.board.ResponsePostReaderMeta
import kr.co.solvemex.office.network.model.common.BaseResponse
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
import app.repository.PostDetailCallback
import app.repository.PostDetailCommentCallback
import app.repository.PostReaderListCallback
import app.repository.ProfileImageRepository
import app.repository.SurveyResultCallback
import office.types.ContentKind
import app.mail.select.AttachmentListViewModel

/**
 * repository serves every board, post, comment and survey request here; commentRepository only
 * supplies the blank profile image.
 */
class PostReadViewModel(
        @JvmField
        val repository: BoardRepository,
        @JvmField
        val commentRepository: ProfileImageRepository
    ) : AttachmentListViewModel() {

    /**
     * Both ids go into every board service call; they stay 0 until the screen sets them, so they
     * must be set before any load or action.
     */
    var boardId: Long = 0
    var postId: Long = 0

    @JvmField
    val boardLiveData = MutableLiveData<ResponseBoard>()
    @JvmField
    val postDetailLiveData = MutableLiveData<ResponsePostDetail>()
    val contentLiveData = NonNullLiveData("")
    val sharedPostsLiveData = NonNullLiveData<List<SharedPost>>(emptyList())
    val commentsLiveData = NonNullLiveData<List<PostComment>>(emptyList())
    val surveyContentsLiveData = NonNullLiveData<List<ResponseSurveyContents>>(emptyList())
    val surveyResultLiveData = NonNullLiveData(ResponsePostSurveyResult.EMPTY)
    val surveyViewTypeLiveData = NonNullLiveData<ContentKind>(ContentKind.CONTENT)
    val readersLiveData = NonNullLiveData<List<ResponsePostReader>>(emptyList())

    /**
     * Offset for the next readers page; each page that arrives with data moves it on by 20.
     */
    var readersOffset = 0
    var boardCategories: ResponseBoardWithCategory? = null
    /**
     * Key of the comment thread; comments can only be loaded once it is known, either because it
     * was set beforehand or because it was taken from the post detail.
     */
    var threadKey: String = ""
    /**
     * Boards the post may be moved to, or null when this user may not move it;
     * computeMovableCategories rebuilds it.
     */
    var movableBoards: ResponseBoardWithCategory? = null

    fun computeMovableCategories(categories: ResponseBoardWithCategory) {
        val board = boardLiveData.value

        // Without the post's board nothing can be checked, so the list is cleared; the board must
        // be published before this is called.
        if (board == null) {
            movableBoards = null
            return
        }

        // A post that has not loaded yet counts as not written by this user.
        val isWriter = postDetailLiveData.value?.post?.isWriter ?: false
        val isAdmin = OfficeApp.loginUserData.isAdmin

        // Only an admin, a manager of the board or the post's writer gets a list; every category
        // is kept, even when the filter leaves it no boards.
        if (isAdmin || board.isManager || isWriter) {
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
        // Results are fetched before the view switches, and the result is published before the
        // view type, so an observer of the type already finds the new results; any other kind only
        // switches the view.
        if (surveyViewType == ContentKind.RESULT) {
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

    fun loadPostDetail(successCallback: (() -> Unit)? = null, errorCallback: (String) -> Unit) {
        // The post's parts are published one by one, with empty defaults for anything missing.
        val onPostDetailLoaded = { postDetail: ResponsePostDetail ->
            postDetailLiveData.setValue(postDetail)
            sharedPostsLiveData.setValue(postDetail.sharedPost ?: emptyList())
            contentLiveData.setValue(postDetail.post?.content ?: "")
            surveyContentsLiveData.setValue(postDetail.surveys?.contents ?: emptyList())
            // the survey's head counts who answered from its results, asked with the post; the view stays as it is
            if (postDetail.surveys != null) repository.boardService.getSurveyResult(boardId, postId).enqueue(SurveyResultCallback(
                { surveyResultLiveData.setValue(it.apply { list = list.sortedWith(SurveyIdComparator()) }) }, {}, repository.context))
            if (this.threadKey.isNullOrBlank()) {
                // When no key was set before, the post detail supplies it and comments load only
                // now; a key that was already set had its comments requested together with the
                // detail, so they are not loaded twice.
                this.threadKey = postDetail.post?.threadKey ?: ""
                loadComments(null)
            }
            repository.loadBoardWithCategory(true, BoardsLoadedCallback(this))
            successCallback?.invoke()
            Unit
        }

        repository.boardService.getPostDetail(boardId, postId, "goodjob")
            .enqueue(PostDetailCallback(onPostDetailLoaded, errorCallback, repository.context))
        // When the key is already known, comments load at once instead of waiting for the detail.
        if (!this.threadKey.isNullOrBlank()) {
            loadComments(null)
        }
    }

    /**
     * If refresh is given, it receives the comment count after the list is published; register and
     * deleteComment use it to report success only after the reload.
     */
    fun loadComments(refresh: ((Int) -> Unit)?) {
        val onCommentsLoaded = { postComments: ResponsePostDetailComment ->
            commentsLiveData.setValue(postComments.comments)
            if (refresh != null) {
                refresh(postComments.comments.size)
            }
        }
        // Comments come from the comment service by thread key, not by board and post ids.
        repository.commentService.getThreadComments(threadKey)
            .enqueue(PostDetailCommentCallback(onCommentsLoaded, repository.context))
    }

    fun loadReaders() {
        // A null response or null data leaves both the list and the offset unchanged, so the next
        // call asks for the same page again.
        val onReadersLoaded = { listResponse: BaseResponseWithMeta<ResponsePostReaderMeta, List<ResponsePostReader>>? ->
            val data = listResponse?.data
            if (data != null) {
                // New readers are added after the earlier pages and never replace them; for
                // example, after two calls with data, the offset has gone from 0 to 20 to 40.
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

    fun sortSurveyResult(sortType: Int) {
        // The current result object is changed in place and published again, so observers are told
        // even though the instance is the same.
        val surveyResult = surveyResultLiveData.value
        val surveyResultList = surveyResultLiveData.value.list

        val sortedList = when (sortType) {
            // 0 stands for a missing sort type
            0 -> throw NullPointerException()
            // 1 sorts with the result comparator and 2 with the count comparator; any other value
            // throws.
            1 -> surveyResultList.sortedWith(SurveyResultComparator())
            2 -> surveyResultList.sortedWith(SurveyCountComparator())
            else -> throw NoWhenBranchMatchedException()
        }
        surveyResult.list = sortedList
        surveyResultLiveData.setValue(surveyResultLiveData.value)
    }

    fun replaceComment(comment: PostComment) {
        val comments = commentsLiveData.value
        // The comment must already be in the list: for an unknown id, indexOfFirst gives -1 and
        // the assignment throws. A copy is changed so that a new list instance is published.
        val index = comments.indexOfFirst { it.id == comment.id }
        val newComments = comments.toMutableList()
        newComments[index] = comment
        commentsLiveData.setValue(newComments)
    }

    fun updateGoodJob(totalCount: Long, didGoodJob: Boolean) {
        // The post detail is changed in place and published again; when there is no post detail or
        // no goodJob, nothing changes but the value is still emitted.
        val postDetail = postDetailLiveData.value
        postDetail?.goodJob?.totalCount = totalCount
        postDetail?.goodJob?.didGoodJob = didGoodJob
        postDetailLiveData.setValue(postDetailLiveData.value)
    }

    /** Finds this post's board among all boards and publishes it, then recomputes where it may move. */
    fun loadBoardWithCategory() {
        repository.loadBoardWithCategory(null, BoardMatchCallback(this, ApplyBoardsAction(this)))
    }

    /** Shows every attachment, or only the first ones again. */
    fun toggleAttachments() {
        toggleEditMode()
        updateLiveData()
    }

    fun registerGoodJob(successFunction: (ResponsePostGoodJob) -> Unit, errorFunction: (String) -> Unit) {
        repository.likePost(boardId = boardId, postId = postId, success = successFunction, onError = errorFunction)
    }

    /** Takes back the like; the new count is reported. */
    fun unregisterGoodJob(successFunction: (Long) -> Unit, errorFunction: (String) -> Unit) {
        repository.registerBoard(boardId = boardId, parentBoardId = postId, onSuccess = successFunction, onError = errorFunction)
    }

    /** Adds a comment, then loads the comments again. */
    fun register(content: String, successFunction: () -> Unit, errorFunction: (String) -> Unit) {
        // Success is reported only after the comments have reloaded; the new comment count is not
        // passed on.
        repository.boardService.createComment(boardId, postId, RequestOnlyContent(content))
            .enqueue(CommentDoneCallback({ loadComments { successFunction() } }, errorFunction, repository.context))
    }

    fun deleteComment(commentId: String, successFunction: () -> Unit) {
        // On failure nothing is called, because the error callback is empty and successFunction
        // runs only on success.
        repository.boardService.deleteComment(boardId, postId, commentId)
            .enqueue(CommentDoneCallback({ loadComments { successFunction() } }, {}, repository.context))
    }

    fun registerCommentGoodJob(commentId: String, successFunction: (PostComment) -> Unit) {
        // Both comment like calls return the updated comment through successFunction.
        repository.boardService.likeComment(boardId, postId, commentId).enqueue(PostCommentCallback(successFunction, repository.context))
    }

    fun unregisterCommentGoodJob(commentId: String, successFunction: (PostComment) -> Unit) {
        repository.boardService.unlikeComment(boardId, postId, commentId).enqueue(PostCommentCallback(successFunction, repository.context))
    }

    /** Answers the survey with the chosen option; the results are shown afterwards. */
    fun answerSurvey(surveyId: Long, errorFunction: (String) -> Unit) {
        // The same errorFunction covers both the answer and the results load that follows it.
        repository.boardService.answerSurvey(boardId, postId, surveyId)
            .enqueue(CommentDoneCallback({ loadSurvey(ContentKind.RESULT, errorFunction) }, errorFunction, repository.context))
    }

    fun deletePost(successFunction: () -> Unit, errorFunction: (String) -> Unit) {
        repository.boardService.deletePost(boardId, postId).enqueue(CommentDoneCallback(successFunction, errorFunction, repository.context))
    }

    fun move(board: ResponseBoard, successFunction: () -> Unit) {
        // Only the target board's id is sent; failures call nothing back.
        repository.boardService.movePost(boardId, postId, board.boardId).enqueue(CommentDoneCallback(successFunction, {}, repository.context))
    }

    /** Takes the post off the board's notices. */
    fun updatePostState(successFunction: () -> Unit) {
        repository.boardService.notifyPost(boardId, postId).enqueue(CommentDoneCallback(successFunction, {}, repository.context))
    }

    /** Posts a copy of this post, with the given words, on another board; the new post's id is reported. */
    fun sharePostToBoard(board: ResponseBoard, content: String, successFunction: (Long) -> Unit) {
        repository.boardService.sharePost(boardId, postId, board.boardId, RequestOnlyContent(content))
            .enqueue(IdCallback(successFunction, repository.context))
    }

    /** The text of an attached text file, read from the server. */
    /** Fetches an attached file (a document to read, such as a PDF) into Downloads. */
    fun getPdfUrl(activity: Activity, attachmentId: Long, fileName: String) =
        repository.downloadFile(activity, attachmentId, fileName)

    /**
     * Suspends until the continuation finishes; the text may be null.
     */
    suspend fun getTextInlineData(fileId: Long): String? = TextInlineDataContinuation(repository, fileId).invoke()

    fun loadDefaultProfile(callback: (Bitmap) -> Unit) {
        commentRepository.loadBlankProfileImage(callback)
    }


    /** Ends in success for any 2xx answer, whatever its body. */
    private class CommentDoneCallback(
        private val success: () -> Unit,
        private val failure: (String) -> Unit,
        context: Context
    ) : NetworkCallback<Unit?>(context) {
        /**
         * Any result, null included, counts as success; the body is never read.
         */
        override fun onSuccess(result: Unit?) = success()

        override fun onError(code: Int, title: String?, message: Any?) {
            // The server's message is shown when it is a string; anything else, including null,
            // falls back to the generic failure text.
            failure((message as? String) ?: context.getString(R.string.fail_message))
        }
    }

    /**
     * Only a response whose data is present reaches success; a null body or null data ends without
     * any callback here.
     */
    private class IdCallback(private val success: (Long) -> Unit, context: Context) : NetworkCallback<BaseResponse<Long>?>(context) {
        override fun onSuccess(result: BaseResponse<Long>?) {
            result?.data?.let(success)
        }
    }
}
