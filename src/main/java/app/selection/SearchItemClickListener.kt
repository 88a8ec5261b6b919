/*
 * Holds the position fixed at construction, so a row rebound to a new position needs a new
 * listener.
 */
package app.selection

import android.view.View

/**
 * Click on a search suggestion row: the adapter's listener gets the row's position.
 */
class SearchItemClickListener(
    private val adapter: SearchAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.onItemClick(position)
    }
}
