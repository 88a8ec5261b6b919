/*
 * Turns an (Int) -> Unit call into an approval submission for the captured document.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

class ApprovalSubmitLambda(
    private val owner: PostApprovalFragment,
    private val documentId: Long,
    private val lineUsers: List<ReqResApprovalLineUser>,
) : (Int) -> Unit {
    /**
     * The Int argument is ignored; only the ids of lineUsers, in list order, are sent.
     */
    override fun invoke(actionId: Int) {
        owner.viewModel.submitApproval(
            documentId = documentId,
            users = lineUsers.map { it.id },
            callback = RefreshAction(owner),
        )
    }
}
