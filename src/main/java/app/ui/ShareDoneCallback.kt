package app.ui

import kr.co.solvemex.office.R
import app.util3.showSnackbar

/**
 * 공유 성공 후속 처리.
 *
 * 자식 프래그먼트를 제거하고 공유 메시지를 표시한 뒤,
 * 게시판 ID와 공유된 게시글 ID를 리스너에 전달합니다.
 */
internal class ShareDoneCallback(private val sheet: PostShareSheet) : Function1<Long?, Unit> {
    override fun invoke(postId: Long?) {
        // Board is read before removeChildFragments, which also removes this sheet; missing ids
        // fall back to 0.
        val boardId = sheet.selectedBoard?.boardId ?: 0L
        val sharedPostId = postId ?: 0L
        sheet.removeChildFragments()
        sheet.activity?.let { act ->
            act.showSnackbar(sheet.getString(R.string.message_shared_to, sheet.selectedBoard?.convertTitle()))
        }
        sheet.shareListener?.onShared(boardId, sharedPostId)
    }
}
