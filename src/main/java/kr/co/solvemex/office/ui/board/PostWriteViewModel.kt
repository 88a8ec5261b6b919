package kr.co.solvemex.office.ui.board

import androidx.lifecycle.MutableLiveData
import app.board.model.Attachment
import app.board.model.FileInfo
import kr.co.solvemex.office.network.model.board.RequestPostSurvey
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.network.model.board.ResponseTag
import app.support.NonNullLiveData
import app.repository.BoardRepository
import repository.TagListCallback
import request.PostWriteRequest
import office.types.ActionType
import office.types.ListScope
import app.mail.select.AttachmentListViewModel

/**
 * Holds the state of the post editor and builds the PostWriteRequest from it.
 */
class PostWriteViewModel(private val repository: BoardRepository) : AttachmentListViewModel() {

    val boardStateLiveData = MutableLiveData<ActionType>()

    val scopeLiveData = MutableLiveData<ListScope>()

    val titleLiveData = MutableLiveData<String>()

    val selectedTagLiveData = MutableLiveData<ResponseTag>()

    val subjectLiveData = MutableLiveData<String>()

    val bodyLiveData = MutableLiveData<String>()

    var boardId: Long = 0L

    var parentId: Long? = null
    var scheduleId: Long? = null
    var reservationId: Long? = null

    var request: PostWriteRequest? = null
        private set

    var pendingSave = false

    var body = ""

    var draftKey = ""

    var boardCategories = ResponseBoardWithCategory()
    val attachmentNames = LinkedHashMap<FileInfo, String>()
    val attachments2 = LinkedHashMap<String, FileInfo>()

    val tagListLiveData = MutableLiveData<List<ResponseTag>>()

    val surveyRequest = NonNullLiveData(RequestPostSurvey.EMPTY)

    val saveResultLiveData = MutableLiveData<Boolean>()

    /**
     * Adds the sizes in attachments2 to totalAttachmentSize from the parent class; with no
     * attachments2 entries the total is totalAttachmentSize alone.
     */
    val totalFileSize: Long
        get() {
            var attachmentSize = 0L
            attachments2.values.forEach {
                attachmentSize += it.size
            }
            return totalAttachmentSize + attachmentSize
        }

    /**
     * Any scope sets the third flag; only ENTIRE or RECENT set the sixth. With no scope selected,
     * both are false.
     */
    private fun buildRequest(subject: String, content: String, attachments: List<Attachment>): PostWriteRequest {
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

    /**
     * Missing subject, body or attachment list become empty values, so the request is always
     * built.
     */
    fun updateRequest() {
        request = buildRequest(subjectLiveData.value ?: "", bodyLiveData.value ?: "", attachmentList ?: emptyList())
    }

    fun setBoardAndTitle(boardId: Long, title: String) {
        this.boardId = boardId
        titleLiveData.setValue(title)
    }
}
