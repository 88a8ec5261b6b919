/*
 * Dialog button callback. Whatever button index arrives is ignored, and requestPostApproval gets
 * the document number and user list captured at construction.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/** The OK of the post-approval confirmation: the chosen people are asked to approve afterwards. */
class PostApprovalConfirmListener(
    private val fragment: PostApprovalFragment,
    private val documentNo: Long,
    private val users: List<ReqResApprovalLineUser>
) : (Int) -> Unit {
    override fun invoke(which: Int) = fragment.requestPostApproval(documentNo, users)
}
