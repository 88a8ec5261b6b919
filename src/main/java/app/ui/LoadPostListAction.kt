/*
 * Packages one post-list fetch as a no-argument function. The page index is read from the view
 * model at each call rather than at construction, so repeated calls follow its changes, and the
 * cast fails if the index is null.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta
import kr.co.solvemex.office.ui.board.PostListViewModel

class LoadPostListAction(
    val viewModel: PostListViewModel,
    val boardId: String,
    val keyword: String,
    val sortOrder: String,
    val onLoaded: (ResponseOfficeAlarmMeta.Page, List<ResponsePost>) -> Unit,
    val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.boardRepository.loadPosts(
            boardId,
            (viewModel.mutablePageIndex.value as Number).toInt(),
            keyword,
            sortOrder,
            onLoaded,
            onError
        )
    }
}
