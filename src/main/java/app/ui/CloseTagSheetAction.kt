package app.ui

import kr.co.solvemex.office.network.model.board.ResponseTag
import solvatra.CheckableBottomSheet2

/** 바텀시트를 닫는 [Function2] 구현체 */
class CloseTagSheetAction : Function2<ResponseTag?, CheckableBottomSheet2<*>, Unit> {
    /**
     * Ignores the tag, so the current selection is left unchanged.
     */
    override fun invoke(tag: ResponseTag?, sheet: CheckableBottomSheet2<*>) {
        sheet.dismiss()
    }

    companion object {
        /** The one instance the tag sheet of the post editor hands on. */
        @JvmField
        val INSTANCE = CloseTagSheetAction()
    }
}
