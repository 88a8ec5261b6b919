/*
 * Caches a freshly loaded board-and-category response on the view model, then derives the movable
 * categories from it.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.ui.board.PostReadViewModel

class BoardsLoadedCallback(
    private val viewModel: PostReadViewModel
) : (ResponseBoardWithCategory) -> Unit {

    override fun invoke(boards: ResponseBoardWithCategory) {
        with(viewModel) {
            // Stored first so that ApplyBoardsAction can later reuse the same response.
            boardCategories = boards
            computeMovableCategories(boards)
        }
    }
}
