/*
 * Matches work plan rows by date and treats them as unchanged only when equals holds, so two plans
 * on one date count as the same row.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkPlanRequestDocument

class WorkPlanDiffCallback2 : DiffUtil.ItemCallback<ResponseChangeWorkPlanRequestDocument.Content.Plan>() {
    override fun areContentsTheSame(
        oldItem: ResponseChangeWorkPlanRequestDocument.Content.Plan,
        newItem: ResponseChangeWorkPlanRequestDocument.Content.Plan
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ResponseChangeWorkPlanRequestDocument.Content.Plan,
        newItem: ResponseChangeWorkPlanRequestDocument.Content.Plan
    ): Boolean {
        return oldItem.date == newItem.date
    }
}
