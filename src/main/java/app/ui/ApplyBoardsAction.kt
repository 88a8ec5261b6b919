/*
 * Recomputes the movable categories from the view model's cached board categories, and does
 * nothing while that cache is still null.
 */
package app.ui

import kr.co.solvemex.office.ui.board.PostReadViewModel

class ApplyBoardsAction(private val viewModel: PostReadViewModel) : () -> Unit {

    override fun invoke() {
        with (viewModel) {
            boardCategories?.let {
                computeMovableCategories(it)
            }
        }
    }
}
