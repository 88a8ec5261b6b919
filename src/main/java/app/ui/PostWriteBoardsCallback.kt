/*
 * Converts a board-with-category response with toWritableBoardsWithCategory and stores the result
 * as the write view model's boardCategories.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.ui.board.PostWriteViewModel

class PostWriteBoardsCallback(private val viewModel: PostWriteViewModel) : (ResponseBoardWithCategory) -> Unit {
    override fun invoke(category: ResponseBoardWithCategory) {
        viewModel.boardCategories = category.toWritableBoardsWithCategory()
    }
}
