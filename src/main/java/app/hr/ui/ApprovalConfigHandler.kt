/*
 * Callback that stores a fetched approval configuration on the owning view model's approvalConfig
 * property.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig

class ApprovalConfigHandler(
    private val owner: ApprovalViewModelBase
) : (ResponseApprovalConfig) -> Unit {

    override fun invoke(config: ResponseApprovalConfig) {
        owner.approvalConfig = config
    }
}
