package app.observer

import androidx.lifecycle.Observer
import app.ui.PostListFragment
import kr.co.solvemex.office.network.model.board.ResponsePost

/**
 * Shows the loaded posts in the post list and ends a pull to refresh. type names the screen; the
 * post list is 3.
 */
class PostsObserver(private val fragment: PostListFragment, private val type: Int) : Observer<List<ResponsePost>> {
    override fun onChanged(value: List<ResponsePost>) {
        val binding = fragment.binding ?: return
        binding.postListRecyclerView.adapter = fragment.viewModel.getPostsAdapter(fragment)
        binding.swipeRefreshLayout.isRefreshing = false
        fragment.updateNavigationButtons(value.size)
    }
}
