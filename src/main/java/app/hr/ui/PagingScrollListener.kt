/*
 * Starts paged calendar loads while the list scrolls. When the first visible item is at position
 * 0, it requests page 1 unless a previous page is pending. When the last visible item is within
 * two of the end, it requests page 2 unless a next page is pending. Load errors appear as a
 * snackbar on the fragment's activity.
 */
package app.hr.ui

import androidx.recyclerview.widget.RecyclerView
import app.util3.showSnackbar

class PagingScrollListener(
    private val layoutManager: PendingScrollLayoutManager,
    private val fragment: VacationRequestFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (!fragment.viewModel.pendingPrevPage && firstVisibleItem < 1)
            fragment.viewModel.loadPagedCalendar(1) { fragment.activity?.showSnackbar(it) }

        // With 20 items, this fires once the last visible position reaches 18.
        if (!fragment.viewModel.pendingNextPage && lastVisibleItem + 2 >= totalItemCount)
            fragment.viewModel.loadPagedCalendar(2) { fragment.activity?.showSnackbar(it) }
    }
}
