/*
 * Supplies DiffUtil equality for a list typed Any, where the type given to the constructor picks
 * which model both items are cast to. Identity compares ids, and content compares through the
 * models' equals. An item that does not match the chosen mode throws ClassCastException.
 */
package app.alarm2

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.board.PostComment
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm

// type 0 compares office alarms, any other value compares post comments
class AlarmDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Two items count as the same entry when their ids match, even if other fields changed.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                (oldItem as ResponseOfficeAlarm).id == (newItem as ResponseOfficeAlarm).id
            }
            else -> {
                (oldItem as PostComment).id == (newItem as PostComment).id
            }
        }
    }

    /**
     * This is only asked for pairs that already match by id, and it decides whether the row is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                (oldItem as ResponseOfficeAlarm) == (newItem as ResponseOfficeAlarm)
            }
            else -> {
                (oldItem as PostComment) == (newItem as PostComment)
            }
        }
    }
}
