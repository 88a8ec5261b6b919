/*
 * Matches work plan rows by id and treats them as unchanged when they are equal by ==, so
 * ListAdapter can move and rebind only the rows that changed.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan

class WorkPlanDiffCallback : DiffUtil.ItemCallback<RequestChangeWorkPlan.WorkPlan>() {
    override fun areItemsTheSame(oldItem: RequestChangeWorkPlan.WorkPlan, newItem: RequestChangeWorkPlan.WorkPlan): Boolean {
        // Two rows that both have a null id count as the same item.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RequestChangeWorkPlan.WorkPlan, newItem: RequestChangeWorkPlan.WorkPlan): Boolean {
        return oldItem == newItem
    }
}
