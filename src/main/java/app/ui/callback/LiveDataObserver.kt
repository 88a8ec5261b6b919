/*
 * Fills the plan-change detail screen from each loaded request: the header texts, the day plan
 * list and the month summary. Whatever kind is given, target must be that detail fragment, or the
 * cast fails.
 */
package app.ui.callback

import androidx.lifecycle.Observer
import app.adapter.WorkPlanAdapter2
import app.hr.ui.ChangeWorkPlanRequestDetailFragment
import kr.co.solvemex.office.databinding.ViewChangeWorkPlanRequestDetailBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkPlanRequestDocument

/**
 * Shows a loaded plan-change request on its detail screen ([kind] 8, the only one): the person,
 * the month, each day's plan before and after, and the month's hours.
 */
class LiveDataObserver(private val target: Any, private val kind: Int) : Observer<ResponseChangeWorkPlanRequestDocument> {
    override fun onChanged(value: ResponseChangeWorkPlanRequestDocument) {
        val fragment = target as ChangeWorkPlanRequestDetailFragment
        val content = value.content
        fragment.binding.targetUserName.text = content.targetUser.name
        // The year and the month are shown as the content holds them, joined by a dot.
        fragment.binding.workDate.text = "${content.year}.${content.month}"
        val list = (fragment.contentBinding as? ViewChangeWorkPlanRequestDetailBinding)?.recyclerView
        (list?.adapter as? WorkPlanAdapter2)?.submitList(content.plans)
        fragment.bindMonthSummary(content.monthBasis, content.monthPlan)
    }
}
