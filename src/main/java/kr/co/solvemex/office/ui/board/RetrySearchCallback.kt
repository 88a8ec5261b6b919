/*
 * Error handler for selectBoard: it reselects the board chosen before, when there was one, then
 * passes the message on.
 */
package kr.co.solvemex.office.ui.board

class RetrySearchCallback(
    val previousBoardId: String?,
    val callback: (String) -> Unit,
    private val viewModel: PostListViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        previousBoardId?.let {
            viewModel.selectBoard(it, PostListRecentSetter(viewModel))
        }
        callback(message)
    }
}
