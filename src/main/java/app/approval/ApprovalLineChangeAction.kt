/*
 * Sends an approval-line change for ChangeApprovalLineFragment. It picks a cc, circulation or
 * approval-line request by comparing the fragment's title with localized strings.
 */
package app.approval

import app.util2.toYesNo
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.RequestApprovalLine

class ApprovalLineChangeAction(
    val fragment: ChangeApprovalLineFragment,
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        val host = fragment
        val title = host.title
        if (title == host.getString(R.string.add_delete_cc)) {
            host.requestApproval(ChangeCcListRequest(host.viewModel))
        } else if (title == host.getString(R.string.add_delete_circulation)) {
            host.requestApproval(ChangeCirculateListRequest(host.viewModel))
        } else {
            // If the method, the normalized lines or the arguments are missing, the call ends
            // quietly and no request is sent.
            val method = host.approvalMethod ?: return
            // 결재선
            val isPublicLine = host.isUniversalLine.toYesNo()
            val request = RequestApprovalLine(method, isPublicLine)
            val lines = host.viewModel.normalizeLines() ?: return
            if (host.isUniversalLine) {
                request.groups = lines
            } else {
                request.lines = lines
            }
            // Bundle.getLong returns 0 for an absent key, so this return fires only when arguments
            // itself is null.
            val documentNo = host.arguments?.getLong("documentNo") ?: return
            host.viewModel.changeApprovalLines(documentNo, request,
                successCallback = RefreshFragmentLambda(host),
                errorCallback = ShowMessageAction2(host)
            )
        }
    }

}
