/*
 * Each board response rebuilds the side-menu tree in the view model. It then selects the current
 * board, or the "recent" board when none is set, and refreshes the write button. A failed
 * selection shows its message as a snackbar.
 */
package app.observer

import androidx.lifecycle.Observer
import app.ui.PostListFragment
import app.util3.showSnackbar
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory

/**
 * Builds the side menu of the post list from the loaded boards and opens the board the list was
 * asked for, the recent posts when none was. type names the screen; the post list is 3.
 */
class BoardObserver(private val fragment: PostListFragment, private val type: Int) : Observer<ResponseBoardWithCategory> {
    override fun onChanged(value: ResponseBoardWithCategory) {
        // A detached fragment skips the whole update, because building the tree needs a context.
        val context = fragment.context ?: return
        val viewModel = fragment.viewModel
        viewModel.mutableBoardTree.value = value.toSideMenuTreeNode(context)
        viewModel.selectBoard(viewModel.currentBoardId ?: "recent") { message ->
            fragment.activity?.let { it.showSnackbar(message) }
        }
        fragment.updateWriteButton()
    }
}
