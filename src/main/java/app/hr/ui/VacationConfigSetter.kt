/*
 * Stores each received approval config on the view model, replacing any earlier value. Nothing
 * else changes.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel

class VacationConfigSetter(
	private val model: VacationDetailViewModel
) : Function1<ResponseApprovalConfig, Unit> {

	override fun invoke(config: ResponseApprovalConfig) {
		model.approvalConfig = config
	}
}
