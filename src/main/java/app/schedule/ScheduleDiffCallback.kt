/*
 * Treats two repeat rules as the same item, with unchanged contents, only when they are the same
 * instance.
 */
package app.schedule

import androidx.recyclerview.widget.DiffUtil
import calendar.model.RepeatRule

class ScheduleDiffCallback : DiffUtil.ItemCallback<RepeatRule>() {
    override fun areItemsTheSame(oldItem: RepeatRule, newItem: RepeatRule): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: RepeatRule, newItem: RepeatRule): Boolean {
        return oldItem === newItem
    }
}
