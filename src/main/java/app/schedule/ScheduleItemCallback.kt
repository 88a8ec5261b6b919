/*
 * Used by a list differ over rows of mixed types: schedules, year markers and an empty row.
 */
package app.schedule

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.support2.getUniqueKey
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

/**
 * Diff of the schedule list: a schedule is the same row when its id and start match (each
 * occurrence of a repeating schedule is its own row); year markers and the empty row by value.
 */
class ScheduleItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ResponseSchedule && newItem is ResponseSchedule) {
            // Two occurrences of one repeating schedule share an id but differ in start date, so
            // the key keeps them apart.
            oldItem.id.getUniqueKey(oldItem.startDate) == newItem.id.getUniqueKey(newItem.startDate)
        } else oldItem == newItem

    /**
     * Whole-object equality is used for every row type, so the result depends on each type's
     * equals; a type without its own equals only matches the same instance.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
