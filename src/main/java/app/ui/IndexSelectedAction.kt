/*
 * Loads the post's comments and passes along the callback that receives the comment total.
 */
package app.ui

import kr.co.solvemex.office.ui.board.PostReadViewModel

class IndexSelectedAction(
    private val viewModel: PostReadViewModel,
    private val callback: (total: Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.loadComments(callback)
    }
}
