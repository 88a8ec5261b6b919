/*
 * Switches the view model to the given board and reloads all boards. The matching board is
 * published and the movable categories are recomputed, then the callback runs.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoard
import kr.co.solvemex.office.ui.board.PostReadViewModel

class LoadBoardAction(
    private val viewModel: PostReadViewModel,
    private val board: ResponseBoard,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Set before loading, because BoardMatchCallback matches boards against this boardId.
        viewModel.boardId = board.boardId
        with(viewModel) {
            val callbackPair = BoardMatchCallback(this, ApplyBoardsAction(this))
            repository.loadBoardWithCategory(null, callbackPair)
        }
        callback()
    }
}
