/*
 * Stores each received approval line on the view model, then trims the lines according to the
 * current editing state.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel

class ApprovalLineSetter(
	private val model: VacationDetailViewModel
) : Function1<ResponseApprovalLine, Unit> {
	override fun invoke(line: ResponseApprovalLine) {
		model.approvalLine = line
		// isApprovalEditing must already hold a value, because the !! throws when it is null.
		model.trimApprovalLines(model.isApprovalEditing.value!!)
	}
}
