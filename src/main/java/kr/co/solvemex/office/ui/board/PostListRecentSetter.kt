/*
 * Called with any string, it ignores it and sets the list view model's board to "recent".
 */
package kr.co.solvemex.office.ui.board

class PostListRecentSetter(
        private val viewModel: PostListViewModel
    ) : (String) -> Unit by {
        viewModel.currentBoardId = "recent"
    }
