package app.ui

import kr.co.solvemex.office.ui.board.PostListViewModel

/**
 * 불러온 목록을 [PostListViewModel.mutablePosts]에 반영하고 완료 콜백을 호출하는 [Function1] 구현체.
 */
class ListLoadObserver(
    private val viewModel: PostListViewModel,
    private val onDone: () -> Unit
) : Function1<List<AttachableViewItem<*>>, Unit> {

    override fun invoke(items: List<AttachableViewItem<*>>) {
        // Replaces the whole list, then calls onDone; setValue requires the main thread.
        viewModel.mutablePosts.setValue(items)
        onDone()
    }
}
