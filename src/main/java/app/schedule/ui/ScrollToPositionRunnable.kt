/*
 * Scrolls a list so the given position sits at the top with zero offset, then makes the list
 * visible; as a Runnable it can be posted to run after layout.
 */
package app.schedule.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.showIfHidden

class ScrollToPositionRunnable(
    private val recyclerView: RecyclerView,
    private val position: Int
) : Runnable {

    override fun run() {
        // The cast throws if the list's layout manager is not a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
        recyclerView.showIfHidden()
    }
}
