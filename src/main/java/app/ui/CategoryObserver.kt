/*
 * Pushes each received board-with-categories response into the view model's mutableBoard live
 * data, replacing any earlier value.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.ui.board.PostListViewModel

/**
 * 게시판(Board) 상세 정보를 수신하여 ViewModel에 반영하는 [Function1] 구현체입니다.
 */
class CategoryObserver(private val viewModel: PostListViewModel) : Function1<ResponseBoardWithCategory, Unit> {
    override fun invoke(board: ResponseBoardWithCategory) {
        viewModel.mutableBoard.setValue(board)
    }
}
