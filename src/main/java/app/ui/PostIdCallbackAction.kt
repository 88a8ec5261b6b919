/*
 * Passes the view model's parentId, read at call time, to onPostId, or 0 when it is null.
 */
package app.ui

import kr.co.solvemex.office.ui.board.PostWriteViewModel

class PostIdCallbackAction(val onPostId: (Long) -> Unit, val viewModel: PostWriteViewModel) : () -> Unit {
    override fun invoke() {
        onPostId(viewModel.parentId ?: 0L)
    }
}
