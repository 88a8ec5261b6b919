/*
 * Fills the write view model for a reply from the reply-init response. It sets the file serial and
 * parentId from rootNo. The sibling depth and order go into scheduleId and reservationId. Then it
 * sets the REPLY state, the subject, the board, its title and the tags.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForReply
import office.types.ActionType

class ReplyPostInitCallback(
    private val owner: PostWriteFragment
) : (ResponseInitPostInfoForReply) -> Unit {

    override fun invoke(responseFirstTimeToReply: ResponseInitPostInfoForReply) {
        with(owner) {
            with(viewModel) {
                this.fileSerial = responseFirstTimeToReply.fileSerial
                this.parentId = responseFirstTimeToReply.rootNo
                scheduleId = responseFirstTimeToReply.siblingDepth
                reservationId = responseFirstTimeToReply.siblingOrder
                boardStateLiveData.value = ActionType.REPLY
                subjectLiveData.value = responseFirstTimeToReply.convertTitle()
                setBoardAndTitle(responseFirstTimeToReply.boardId, responseFirstTimeToReply.convertBoardTitle())
                loadTags()
            }
            // Runs after all the fields above are set, so the rebuilt request sees them.
            viewModel.updateRequest()
        }
    }
}
