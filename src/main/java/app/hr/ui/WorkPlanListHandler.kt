/*
 * Callback that stores loaded work plans on the view model and then passes the same list to the
 * given onLoaded callback.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkPlan
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel

class WorkPlanListHandler(
    private val viewModel: ChangeWorkPlanRequestViewModel,
    private val onLoaded: (List<ResponseWorkPlan>) -> Unit
) : (List<ResponseWorkPlan>) -> Unit {

    override fun invoke(workPlans: List<ResponseWorkPlan>) {
        // Stored first, so onLoaded already sees the new list through viewModel.workPlans.
        viewModel.workPlans = workPlans
        onLoaded(workPlans)
    }
}
