/*
 * Tells DiffUtil how to match and compare the elements of a mixed list of ResponseSchedule,
 * LocalDate and String values.
 */
package app.schedule

import androidx.recyclerview.widget.DiffUtil

import java.time.LocalDate

import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleDiffCallback2 : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Schedules match by id, and dates and strings match by equality. A pair of different
        // types, or of any other type, never matches, so DiffUtil handles it as a removal plus an
        // insertion.
        return when {
            oldItem is ResponseSchedule
                    && newItem is ResponseSchedule -> oldItem.id == newItem.id

            oldItem is LocalDate
                    && newItem is LocalDate -> oldItem == newItem

            oldItem is String
                    && newItem is String -> oldItem == newItem

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is ResponseSchedule
                    && newItem is ResponseSchedule -> oldItem == newItem

            oldItem is LocalDate
                    && newItem is LocalDate -> oldItem == newItem

            oldItem is String
                    && newItem is String -> oldItem == newItem

            else -> false
        }
    }
}
