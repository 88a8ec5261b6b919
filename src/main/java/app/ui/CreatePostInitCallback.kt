/*
 * Fills the write view model for a new post from the create-init response. It sets the file
 * serial, the CREATE state, the board and title, and then the tags. After that it rebuilds the
 * request.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForCreate
import office.types.ActionType

class CreatePostInitCallback(
    private val owner: PostWriteFragment
) : (ResponseInitPostInfoForCreate) -> Unit {

    override fun invoke(responseFirstTimeToCreate: ResponseInitPostInfoForCreate) {
        with(owner) {
            with(viewModel) {
                this.fileSerial = responseFirstTimeToCreate.fileSerial
                boardStateLiveData.value = ActionType.CREATE
                setBoardAndTitle(
                    responseFirstTimeToCreate.boardId,
                    responseFirstTimeToCreate.convertBoardTitle().orEmpty()
                )
                loadTags()
            }
            // Called after every field is set, so the rebuilt request reflects them.
            viewModel.updateRequest()
        }
    }
}
