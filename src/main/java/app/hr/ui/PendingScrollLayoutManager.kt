/*
 * LinearLayoutManager that holds a scroll target until the adapter has items. A caller sets
 * pendingPosition and pendingOffset, and the next layout pass with a non-empty adapter applies
 * both and clears them.
 */
package app.hr.ui

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PendingScrollLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * -1 means no pending scroll. Only this field is tested, so setting 5 and 0 makes the first
     * non-empty layout scroll to item 5 at offset 0 and then reset both fields to -1.
     */
    var pendingPosition = -1
    var pendingOffset = -1

    // Applies a pending scroll once the adapter has items to lay out.
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        if (pendingPosition != -1 && state.getItemCount() > 0) {
            scrollToPositionWithOffset(pendingPosition, pendingOffset)
            pendingPosition = -1
            pendingOffset = -1
        }
        super.onLayoutChildren(recycler, state)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Cleared first so that a pending target cannot override the restored position on the next
        // layout.
        pendingPosition = -1
        pendingOffset = -1
        super.onRestoreInstanceState(state)
    }

}
