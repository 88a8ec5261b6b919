/*
 * A click handler tied to one fixed row position of the schedule list.
 */
package app.schedule

import android.view.View

/**
 * A year marker row: the first row loads the year before the list, any other the year after.
 */
class DateHeaderClickListener(private val adapter: ScheduleAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes true for the top row and false for any other; the flag picks which year loads.
        adapter.listener.setLoadingMore(position == 0)
    }
}
