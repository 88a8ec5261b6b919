/*
 * Adds the app's standard decorations and listeners to a RecyclerView. Each call adds one more, so
 * calling twice on the same list doubles the divider or the callback.
 */
package app.util3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.density.DensityUtils
import app.support.HorizontalDividerDecoration
import kr.co.solvemex.office.R

/** The app's list setup: dividers between rows and paging at the end of a list. */
object RecyclerViewUtil {
    /** A 1 dp line in the divider colour under every row. */
    @JvmStatic
    fun addDivider(recyclerView: RecyclerView) {
        // The height is the pixel size of 1 dp.
        recyclerView.addItemDecoration(
            HorizontalDividerDecoration(
                DensityUtils.dpToPxFloat(1f),
                ContextCompat.getColor(recyclerView.context, R.color.recyclerview_divider)
            )
        )
    }

    /**
     * Calls [block] with the number of rows up to the last one shown, each time a downward
     * scroll brings the end of the list into view.
     */
    @JvmStatic
    fun addOnScrollEndListener(recyclerView: RecyclerView, block: (Int) -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls are ignored, and so are scrolls that still leave room below.
                if (dy <= 0 || recyclerView.canScrollVertically(1)) return
                // Only linear layout managers get a callback.
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Example: 20 rows with row 19 the last visible gives 20.
                block(manager.findLastVisibleItemPosition() + 1)
            }
        })
    }
}
