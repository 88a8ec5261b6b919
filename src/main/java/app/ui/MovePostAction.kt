package app.ui

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseBoard
import office.types.ActionType
import app.util3.showSnackbar

/**
 * 게시글을 다른 게시판으로 이동한 뒤 실행되는 액션.
 * 이동 메시지 표시 → 목록 프래그먼트로 복귀 → 결과 전송
 */
class MovePostAction(
    private val fragment: PostReadFragment,
    private val board: ResponseBoard
) : Function0<Unit> {
    override fun invoke() {
        // Snackbar is skipped when the fragment is no longer attached to an activity.
        fragment.activity?.let { act ->
            act.showSnackbar(fragment.getString(R.string.post_move_message, board.title))
        }
        fragment.popBackStackToTag(PostListFragment::class.java.name, 0)
        // Reports the target board's id, not the old one, so the list can refresh where the post
        // now lives.
        fragment.sendPostWriteResult(ActionType.MOVE, board.boardId, fragment.viewModel.postId)
    }
}
