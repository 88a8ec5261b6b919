/*
 * Subclasses supply the loading check and the page request; onScrolled decides when to call them.
 */
package app.support

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll shows the last row, unless [isLoading] says no
 * page should be asked for now.
 */
abstract class EndlessScrollListener(private val manager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun isLoading(): Boolean

    abstract fun loadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and scroll events with no vertical change (dy 0) never trigger a load.
        if (dy <= 0 || isLoading()) return
        // Example: with 20 rows, a last visible index of 19 gives 20 >= 20, so more is requested.
        if (manager.findLastVisibleItemPosition() + 1 >= manager.itemCount) loadMore()
    }
}
