/*
 * Publishes each received work request form into the view model's mutableForm, replacing the
 * previous form.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel

class WorkRequestFormHandler(
	private val model: ChangeWorkPlanRequestViewModel
) : Function1<ResponseWorkRequestForm, Unit> {
	override fun invoke(value: ResponseWorkRequestForm) {
		model.mutableForm.value = value
	}
}
