package app.ui

import kr.co.solvemex.office.network.model.board.ResponseBoard
import solvatra.CheckableBottomSheet2

/** 보드 선택을 취소하고 시트를 닫는 [Function2] 구현체 */
class CloseBoardSheetAction : Function2<ResponseBoard?, CheckableBottomSheet2<*>, Unit> {
    override fun invoke(board: ResponseBoard?, sheet: CheckableBottomSheet2<*>) {
        sheet.dismiss()
    }
}
