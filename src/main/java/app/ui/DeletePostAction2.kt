package app.ui

import kr.co.solvemex.office.R
import office.types.ActionType
import app.util3.showSnackbar

/**
 * 게시글 삭제 완료 후 실행되는 액션.
 * 완료 메시지 표시 → 결과 전송 → 뒤로 이동
 */
class DeletePostAction2(private val fragment: PostReadFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.post_has_been_deleted)
        // Result is sent before going back, while the fragment and its view model are still
        // reachable.
        fragment.sendPostWriteResult(ActionType.DELETE, fragment.viewModel.boardId, fragment.viewModel.postId)
        fragment.activity?.onBackPressed()
    }
}
