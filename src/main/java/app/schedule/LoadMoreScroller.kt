/*
 * A Runnable that looks up where the empty row's view currently sits in the list and scrolls
 * there.
 */
package app.schedule

import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemScheduleEmptyBinding

/**
 * Once the empty row is laid out, the list scrolls to it, so the "no schedules" message shows
 * rather than the year marker above it.
 */
class LoadMoreScroller(
    private val recyclerView: RecyclerView,
    private val binding: ItemScheduleEmptyBinding,
    private val adapter: ScheduleAdapter,
) : Runnable {
    override fun run() {
        // NO_POSITION means the view is not a child of this list at the moment the runnable runs.
        val position = recyclerView.getChildAdapterPosition(binding.root)
        // The bound check skips the scroll if the adapter has fewer items than the found position.
        if (position != RecyclerView.NO_POSITION && position < adapter.itemCount) {
            recyclerView.scrollToPosition(position)
        }
    }
}
