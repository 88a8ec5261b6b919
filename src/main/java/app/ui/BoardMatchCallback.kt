/*
 * Finds, in a loaded board list, the board whose id equals the view model's boardId, publishes it
 * to boardLiveData, and then runs the optional follow-up.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.ui.board.PostReadViewModel

class BoardMatchCallback(
    private val viewModel: PostReadViewModel,
    private val callback: (() -> Unit)?
) : (ResponseBoardWithCategory) -> Unit {

    override fun invoke(boards: ResponseBoardWithCategory) {
        val liveData = viewModel.boardLiveData
        with (viewModel) {
            val board = boards.allBoards.firstOrNull { it.boardId == boardId }
            // When no board matches, neither the live data nor the follow-up is touched.
            if (board != null) {
                liveData.value = board
                callback?.invoke()
            }
        }
    }
}
