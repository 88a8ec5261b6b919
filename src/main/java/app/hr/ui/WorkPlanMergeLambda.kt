/*
 * Rebuilds the plan list from the given plans, and the plan on the chosen date gets the matching
 * previous rule from the view model's work plans. The list is then recalculated.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel

class WorkPlanMergeLambda(
    private val viewModel: ChangeWorkPlanRequestViewModel,
    private val plans: List<RequestChangeWorkPlan.WorkPlan>,
    private val date: String
) : Function1<List<*>, Unit> {
    override fun invoke(items: List<*>) {
        viewModel.planList.value =
            plans.map { plan ->
                if (plan.workDate == date) {
                    // prevRule becomes null when workPlans is null or holds no plan for that date.
                    plan.copy(
                        prevRule = viewModel.workPlans?.find { it.workDate == plan.workDate }
                    )
                } else {
                    plan
                }
            }
        viewModel.calculatePlan()
    }

}
