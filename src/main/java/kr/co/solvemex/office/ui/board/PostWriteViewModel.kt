/*
 * Holds the state of the post editor for creating, changing or answering a post: board, scope,
 * tag, subject, body, survey and attachments. An init call asks the server for the post's setup,
 * and for create and reply it also loads boards through a callback that is given this model.
 * Uploads then run in the view model scope, and inline images are tracked by path. submitPost
 * builds a request from the live data, sends it as an update or a creation depending on
 * boardStateLiveData, and reports back through the caller's callbacks.
 */
package kr.co.solvemex.office.ui.board

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.NetworkCallback
import app.repository.InitPostInfoHandler
import app.ui.PostWriteBoardsCallback
import app.ui.uploadFileOnInline
import kotlinx.coroutines.launch
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.RequestPost
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForCreate
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForModify
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForReply
import kr.co.solvemex.office.network.model.common.BaseResponse
import app.board.model.Attachment
import app.board.model.FileInfo
import kr.co.solvemex.office.network.model.board.RequestPostSurvey
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.network.model.board.ResponseTag
import app.support.NonNullLiveData
import app.repository.BoardRepository
import app.repository.TagListCallback
import request.PostWriteRequest
import office.types.ActionType
import office.types.ListScope
import app.mail.select.AttachmentListViewModel

class PostWriteViewModel(@JvmField val repository: BoardRepository) : AttachmentListViewModel() {

    /**
     * submitPost uses this to decide whether the post is updated (MODIFY), sent as a reply (REPLY,
     * with the reply fields filled in) or created.
     */
    val boardStateLiveData = MutableLiveData<ActionType>()

    /** Set when only files, no images, may be attached; the attach chooser then offers files alone. */
    val isAttachEnabled = MutableLiveData(false)

    /**
     * No scope means the post is not a notice; buildRequest derives both notice flags from this
     * value.
     */
    val scopeLiveData = MutableLiveData<ListScope>()

    val titleLiveData = MutableLiveData<String>()

    val selectedTagLiveData = MutableLiveData<ResponseTag>()

    val subjectLiveData = MutableLiveData<String>()

    val bodyLiveData = MutableLiveData<String>()

    @JvmField
    var boardId: Long = 0L

    /**
     * For MODIFY, parentId is the post being changed; for REPLY it is sent as rootNo, with
     * scheduleId as siblingDepth and reservationId as siblingOrder.
     */
    var parentId: Long? = null
    var scheduleId: Long? = null
    var reservationId: Long? = null

    var request: PostWriteRequest? = null
        private set

    var pendingSave = false

    /** Set once the editor has loaded; until then a post being modified does not scroll as it grows. */
    @JvmField
    var loaded = false

    /** The upload group the server gave for this post; files are uploaded under it. */
    var fileSerial = ""

    /** What the editor holds now, as the editor last reported it. */
    var editorContent = ""

    /** Paths of inline images uploaded but not yet seen in the editor. */
    val inlineImageUploads = LinkedHashSet<String>()

    var draftKey = ""

    @JvmField
    var boardCategories = ResponseBoardWithCategory()
    /**
     * attachments2 maps each uploaded path to its file, and attachmentNames maps that file to a
     * name; removeInlineImage removes both entries together.
     */
    val attachmentNames = LinkedHashMap<FileInfo, String>()
    val attachments2 = LinkedHashMap<String, FileInfo>()

    val tagListLiveData = MutableLiveData<List<ResponseTag>>()

    @JvmField
    val surveyRequest = NonNullLiveData(RequestPostSurvey.EMPTY)

    val saveResultLiveData = MutableLiveData<Boolean>()

    val totalFileSize: Long
        get() {
            // The sum of getFileSize() and the sizes in attachments2; for example, 1,000 from
            // getFileSize() plus files of 300 and 200 gives 1,500.
            var attachmentSize = 0L
            attachments2.values.forEach {
                attachmentSize += it.size
            }
            return getFileSize() + attachmentSize
        }

    fun buildRequest(subject: String, content: String, attachments: List<Attachment>): PostWriteRequest {
        // Any scope makes the post a notice, and ENTIRE or RECENT also makes it a recent notice: a
        // null scope gives false and false, RECENT gives true and true, and any other scope gives
        // true and false.
        val listScope = scopeLiveData.value
        return PostWriteRequest(
            boardId,
            subject,
            content,
            listScope != null,
            selectedTagLiveData.value,
            (listScope == ListScope.ENTIRE) || (listScope == ListScope.RECENT),
            surveyRequest.value,
            attachments
        )
    }

    fun loadTags() {
        val onTagsLoaded = { list: List<ResponseTag> ->
            tagListLiveData.setValue(list)
        }

        repository.boardService.getBoardTags(boardId)
            .enqueue(TagListCallback(onTagsLoaded, repository.context))
    }

    fun updateRequest() {
        // Stores a snapshot of the current subject, body and attachments, with empty defaults, in
        // request.
        request = buildRequest(subjectLiveData.value ?: "", bodyLiveData.value ?: "", attachmentList ?: emptyList())
    }

    fun setBoardAndTitle(boardId: Long, boardTitle: String) {
        this.boardId = boardId
        titleLiveData.setValue(boardTitle)
    }

    /** Asks the server where a new post goes and under which serial its files are uploaded. */
    fun initForCreatePost(boardId: Long, onSuccess: (ResponseInitPostInfoForCreate) -> Unit, onError: (String) -> Unit) {
        repository.boardService.getCreatePostInfo(boardId).enqueue(InitPostInfoHandler(onSuccess, onError, repository.context))
        repository.loadBoardWithCategory(true, PostWriteBoardsCallback(this))
    }

    fun initForModifyPost(boardId: Long, postId: Long, onSuccess: (ResponseInitPostInfoForModify) -> Unit, onError: (String) -> Unit) {
        // Unlike create and reply, this loads no boards.
        repository.boardService.getModifyPostInfo(boardId, postId).enqueue(InitPostInfoHandler(onSuccess, onError, repository.context))
    }

    fun initForReplyPost(boardId: Long, postId: Long, onSuccess: (ResponseInitPostInfoForReply) -> Unit, onError: (String) -> Unit) {
        repository.boardService.getReplyPostInfo(boardId, postId).enqueue(InitPostInfoHandler(onSuccess, onError, repository.context))
        repository.loadBoardWithCategory(true, PostWriteBoardsCallback(this))
    }

    /** A listener that follows one attachment's upload; onUploadProgress gets the message of a failure. */
    fun createProgressListener(attachmentId: String, onUploadProgress: (Int) -> Unit) =
        createCallback(attachmentId, null, onUploadProgress)

    /** Uploads an attached file that addPendingFiles listed as uploadItem. */
    fun uploadFile(uploadItem: String, onError: (Int) -> Unit, file: FileInfo) {
        // The job is kept in jobList; inline uploads below are not added to it.
        jobList += viewModelScope.launch { app.ui.uploadFile(this@PostWriteViewModel, uploadItem, onError, file) }
    }

    /** Uploads an image shown in the content; its address goes to onInlineUploaded. */
    fun uploadFile(file: FileInfo, onInlineUploaded: (String) -> Unit, onError: (String?) -> Unit) {
        viewModelScope.launch {
            uploadFileOnInline(this@PostWriteViewModel, file, { path ->
                inlineImageUploads.add(path)
                onInlineUploaded(path)
            }, onError)
        }
    }

    fun removeInlineImage(path: String) {
        // Removes the file stored under this path and, if there was one, its name entry; an
        // unknown path changes nothing.
        attachments2.remove(path)?.let { attachmentNames.remove(it) }
    }

    fun removeUploadingInlineImage(path: String) {
        inlineImageUploads.remove(path)
    }

    /**
     * Sends the post: created, changed or answered as the screen was opened for. The new post's id
     * (the post itself when changed) goes to onSuccess.
     */
    fun submitPost(content: String, title: String, onSuccess: (Long?) -> Unit, onError: (String) -> Unit) {
        val request = buildRequest(title, content, attachmentList ?: emptyList())
        // An empty survey is sent as null, with useSurvey false.
        val survey = request.survey.takeUnless { it.isEmpty() }
        val isReply = boardStateLiveData.value == ActionType.REPLY
        // A tag id that is not a number gives a null tagNo while hasTag stays true.
        val body = RequestPost(
            content = content,
            hasTag = request.tag != null,
            isNotice = request.isNotice,
            isRecentNotice = request.isRecentNotice,
            fileSerial = fileSerial,
            survey = survey,
            tagNo = request.tag?.id?.toLongOrNull(),
            title = title,
            useSurvey = survey != null,
            siblingDepth = if (isReply) scheduleId else null,
            siblingOrder = if (isReply) reservationId else null,
            rootNo = if (isReply) parentId else null
        )
        if (boardStateLiveData.value == ActionType.MODIFY) {
            // With no parentId, a modify returns at once and neither callback is called.
            val postId = parentId ?: return
            repository.boardService.updatePost(boardId, postId, body)
                .enqueue(PostSubmitCallback<Unit>({ onSuccess(postId) }, onError, repository.context))
        } else {
            // The new id is the response's data, which may be null.
            repository.boardService.createPost(boardId, body)
                .enqueue(PostSubmitCallback<BaseResponse<Long>>({ onSuccess(it?.data) }, onError, repository.context))
        }
    }

    private class PostSubmitCallback<T>(
        private val success: (T?) -> Unit,
        private val failure: (String) -> Unit,
        context: Context
    ) : NetworkCallback<T?>(context) {
        /**
         * The result is passed on as it is, null included; errors use the string message or fall
         * back to the generic failure text.
         */
        override fun onSuccess(result: T?) = success(result)

        override fun onError(code: Int, title: String?, message: Any?) {
            failure((message as? String) ?: context.getString(R.string.fail_message))
        }
    }
}
