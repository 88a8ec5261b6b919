/*
 * After a share succeeds, shows a snackbar naming the target board, pops back to the post list,
 * then reports a SHARE result with the source and target board ids.
 */
package app.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseBoard
import office.types.ActionType

class ShareBoardListener(
    val fragment: PostReadFragment,
    val selectedBoard: ResponseBoard
) : PostShareSheet.OnShareListener {
    override fun onShared(fromBoardId: Long, toBoardId: Long) {
        fragment.activity?.showSnackbar(fragment.getString(R.string.message_post_shared, selectedBoard.title))
        // 게시물 목록 화면까지 돌아감
        fragment.popBackStackToTag(PostListFragment::class.java.name, 0)
        fragment.sendPostWriteResult(ActionType.SHARE, fromBoardId, toBoardId)
    }
}
