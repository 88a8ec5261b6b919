/*
 * A no-argument retry action that reloads comments and passes the stored Int callback as the
 * refresh handler.
 */
package app.ui

import kr.co.solvemex.office.ui.board.PostReadViewModel

class ReadRetryAction(private val viewModel: PostReadViewModel, private val callback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.loadComments(
            refresh = callback
        )
    }
}
