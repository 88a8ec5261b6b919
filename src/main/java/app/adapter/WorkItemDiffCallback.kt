package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.hr.WorkData

/**
 * Lets DiffUtil match work entries by id and redraw an entry only when equals reports any change
 * between old and new.
 */
class WorkItemDiffCallback : DiffUtil.ItemCallback<WorkData>() {
    override fun areItemsTheSame(oldItem: WorkData, newItem: WorkData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WorkData, newItem: WorkData): Boolean {
        return oldItem == newItem
    }
}
