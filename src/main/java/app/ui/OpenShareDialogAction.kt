/*
 * Runs when a board is confirmed in the share picker. A null board does nothing; otherwise a
 * PostShareSheet opens with the board and a ShareBoardListener for it in its arguments. The picker
 * sheet passed in is not used.
 */
package app.ui

import android.os.Bundle
import app.util3.showSheetOrScreen
import solvatra.CheckableBottomSheet2
import kr.co.solvemex.office.network.model.board.ResponseBoard

class OpenShareDialogAction(val fragment: PostReadFragment) :
    (ResponseBoard?, CheckableBottomSheet2<*>) -> Unit {
    override fun invoke(board: ResponseBoard?, sheet: CheckableBottomSheet2<*>) {
        board?.let { selectedBoard ->

            val listener = ShareBoardListener(fragment, selectedBoard)
            val newInstance = PostShareSheet()
            newInstance.arguments = Bundle().apply {
                putParcelable("KEY_SELECTED_BOARD", selectedBoard)
                putSerializable("KEY_POST_SHARE_LISTENER", listener)
            }
            fragment.showSheetOrScreen(newInstance)
        }
    }
}
