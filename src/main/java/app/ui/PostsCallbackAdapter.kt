package app.ui

import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta
import kr.co.solvemex.office.ui.board.PostListViewModel

/**
 * 게시글 목록 응답 (page, posts) 을 PostListViewModel.callbackPosts 로 전달하는 콜백
 */
class PostsCallbackAdapter(private val viewModel: PostListViewModel) : (ResponseOfficeAlarmMeta.Page, List<*>) -> Unit {
    /**
     * Posts arrive untyped as List<*>; callbackPosts receives them unchanged, together with the
     * page.
     */
    override fun invoke(page: ResponseOfficeAlarmMeta.Page, posts: List<*>) {
        viewModel.callbackPosts(page, posts)
    }
}
