/*
 * On a list load error, shows the message when an activity exists, stops the swipe refresh
 * indicator and resets navigation buttons with 0.
 */
package app.ui

import app.util3.showSnackbar

class PostListRefreshErrorHandler(
    private val fragment: PostListFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.activity?.let { it.showSnackbar(message) }
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.updateNavigationButtons(0)
    }
}
