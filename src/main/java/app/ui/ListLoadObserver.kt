package app.ui

import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.ui.board.PostListViewModel

/**
 * 불러온 공지 목록을 [PostListViewModel.mutablePreviousPosts]에 두고 완료 콜백을 호출하는 [Function1] 구현체.
 * The first page of posts that the callback loads is then put after these notices.
 */
class ListLoadObserver(
    private val viewModel: PostListViewModel,
    private val onDone: () -> Unit
) : Function1<List<ResponsePost>, Unit> {

    override fun invoke(items: List<ResponsePost>) {
        // Keeps the notices, then calls onDone; setValue requires the main thread.
        viewModel.mutablePreviousPosts.setValue(items)
        onDone()
    }
}
