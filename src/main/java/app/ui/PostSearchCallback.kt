/*
 * Runs a board search when a search-type row is tapped. The row position picks the filter key, and
 * the keyword is read from the top bar's search field. Results are reloaded through the view
 * model.
 */
package app.ui

import app.selection.SearchAdapter
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class PostSearchCallback(
    private val fragment: PostListFragment,
) : SearchAdapter.SearchListener {
    override fun getText(): String = fragment.topNavigationBar!!.searchField.text.toString()

    override fun onItemClick(position: Int) {
        fragment.hideKeyboard()
        // Positions 1 to 3 pick title, content or writer. Any other position, 0 included, searches
        // by word.
        val mode =
            when (position) {
                1 -> "filter[title][like]"
                2 -> "filter[content][like]"
                3 -> "filter[writer][like]"
                else -> "filter[word][like]"
            }
        val keyword =
            fragment.topNavigationBar!!
                .searchField.text.toString()
        // An empty keyword shows an error and returns before reset, so the current list is kept.
        if (keyword
                .isEmpty()
        ) {
            fragment.activity?.let {
                it
                    .showSnackbar(R.string.search_empty_error)
            }
            return
        }

        // The board id is read only after reset. If it is null, the list stays cleared and nothing
        // is loaded.
        fragment.viewModel.reset()
        fragment.viewModel.loadPosts(
            "${fragment.viewModel.currentBoardId ?: return}",
            mode,
            keyword,
            onError = { message ->
                fragment.activity?.let { it.showSnackbar(message) }
                fragment.updateNavigationButtons(0)
            },
        )
    }
}
