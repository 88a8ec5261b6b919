/*
 * Fills in the earlier rule for every requested plan that has no ruleId. It copies the first
 * workPlans entry with the same workDate, or null if none matches, and publishes the new list.
 * When planList has no value, nothing changes.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkPlan as WorkPlan
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel

class WorkPlanMatchAction(
	private val model: ChangeWorkPlanRequestViewModel
) : Function1<List<WorkPlan>, Unit> {
	override fun invoke(value: List<WorkPlan>) {
		model.planList.value?.let { requestWorkPlans ->
			requestWorkPlans.map { workPlan ->
				if(null == workPlan.ruleId) {
					workPlan.copy(prevRule = model.workPlans?.firstOrNull {
						it.workDate == workPlan.workDate
					})
				} else {
					workPlan
				}
			}.also {
				model.planList.value = it
			}
		}
	}
}
