/*
 * Applies a board picked in the sheet to the post editor, reloads tags once the new board is set,
 * and dismisses the sheet.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoard
import solvatra.CheckableBottomSheet2

/** 선택한 보드로 편집기의 보드를 교체하는 [Function2] 구현체 */
class EditBoardConfirmAction(private val fragment: PostWriteFragment) : Function2<ResponseBoard, CheckableBottomSheet2<*>, Unit> {
    override fun invoke(board: ResponseBoard, sheet: CheckableBottomSheet2<*>) {
        // Any tag chosen for the earlier board is dropped before the switch.
        fragment.viewModel.selectedTagLiveData.value = null
        fragment.viewModel.setBoardAndTitle(board.id.toLong(), board.convertTitle())
        fragment.viewModel.loadTags()
        sheet.dismiss()
    }
}
