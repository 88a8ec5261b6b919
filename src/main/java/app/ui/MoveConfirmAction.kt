/*
 * Closes the move sheet, then asks the view model to move the post to the chosen board.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoard
import solvatra.CheckableBottomSheet2

/**
 * 선택한 게시판으로 게시글을 이동하는 액션.
 *
 * 이동에 성공하면 [MovePostAction]이 실행됩니다.
 */
class MoveConfirmAction(
    private val fragment: PostReadFragment
) : Function2<ResponseBoard?, CheckableBottomSheet2<*>, Unit> {
    override fun invoke(board: ResponseBoard?, sheet: CheckableBottomSheet2<*>) {
        sheet.dismiss()
        // With a null board only the dismissal happens, and no move is requested.
        board?.run {
            fragment.viewModel.move(this, MovePostAction(fragment, this))
        }
    }
}
