/*
 * Fills the write view model from a modify-init response, so the editor opens on the existing
 * post. Scalar fields and live data are set first. Inline files go into attachments2, keyed by
 * viewer path, while the other files become the attachment list. An existing survey becomes the
 * survey request, and then the board, title and tags are set. updateRequest runs last, so it sees
 * every field set above.
 */
package app.ui

import app.board.model.FileInfo
import java.io.File
import kr.co.solvemex.office.network.model.board.RequestPostSurvey
import kr.co.solvemex.office.network.model.board.ResponseFile
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForModify
import office.types.ActionType
import office.types.ListScope

/**
 * 기존 게시물 정보로 게시물 작성 화면을 채운다.
 */
class ModifyPostInitCallback(
    private val owner: PostWriteFragment,
    private val postId: Long
) : (ResponseInitPostInfoForModify) -> Unit {

    override fun invoke(responseFirstTimeToModify: ResponseInitPostInfoForModify) {
        with(owner) {
            with(viewModel) {
                this.fileSerial = responseFirstTimeToModify.fileSerial
                // For a modification, the parent is the post being edited.
                this.parentId = postId
                boardStateLiveData.value = ActionType.MODIFY
                subjectLiveData.value = responseFirstTimeToModify.convertPostTitle()
                bodyLiveData.value = responseFirstTimeToModify.content
                saveResultLiveData.value = responseFirstTimeToModify.didSurvey
                selectedTagLiveData.value = responseFirstTimeToModify.tag
                // Notice flags map to a scope. Both flags give ENTIRE, notice alone gives BOARD,
                // recent notice alone gives RECENT, and neither gives null.
                scopeLiveData.value = when {
                    responseFirstTimeToModify.isNotice and responseFirstTimeToModify.isRecentNotice -> ListScope.ENTIRE
                    responseFirstTimeToModify.isNotice -> ListScope.BOARD
                    responseFirstTimeToModify.isRecentNotice -> ListScope.RECENT
                    else -> null
                }
                // Inline files are keyed by their viewer path, so a repeated path keeps only the
                // last file. Each entry has no uri and is marked as not a camera capture.
                responseFirstTimeToModify.file.filter { it.isInline }.forEach {
                    attachments2[it.fileViewer] = FileInfo(
                        file = File(it.fileViewer),
                        fileName = it.fileName,
                        mimeType = it.fileType,
                        isInline = it.isInline,
                        size = it.fileSize,
                        uri = null,
                        isCameraCapture = false
                    )
                }
                // Non-inline files are converted and set as a mutable copy of the attachment list.
                responseFirstTimeToModify.file.filter { !it.isInline }.map(ResponseFile::convertToAttachment).also {
                    setAttachmentList(it.toMutableList())
                }
                // With no survey in the response, the current survey request is left as it was.
                responseFirstTimeToModify.survey?.also { survey ->
                    surveyRequest.value = RequestPostSurvey(survey)
                }
                setBoardAndTitle(
                    boardId = responseFirstTimeToModify.boardId,
                    boardTitle = responseFirstTimeToModify.convertBoardTitle()
                )
                loadTags()
            }
            viewModel.updateRequest()
        }
    }
}
