/*
 * Matches shared members across list updates by id, and redraws a matched member only when the old
 * and new values are not equal.
 */
package app.schedule

import androidx.recyclerview.widget.DiffUtil

import kr.co.solvemex.office.network.model.schedule.ResponseProject

class SharedMemberDiffCallback : DiffUtil.ItemCallback<ResponseProject.SharedMember>() {

    override fun areItemsTheSame(
        oldItem: ResponseProject.SharedMember,
        newItem: ResponseProject.SharedMember
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ResponseProject.SharedMember,
        newItem: ResponseProject.SharedMember
    ): Boolean {
        return oldItem == newItem
    }
}
