/*
 * Timeline row click listener. It passes the user and the two status values fixed at bind time to
 * the adapter listener's onStatusUpdated.
 */
package app.approval.related

import android.view.View
import approval.ApprovalStatusUi
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/** A tapped approver of the line: the screen shows who it is and where the approval stands. */
class ApproverRowClickListener(
    private val adapter: TimelineUserAdapter,
    private val user: ReqResApprovalLineUser,
    private val status: ApprovalStatusUi,
    private val badge: ApprovalStatusUi
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.onStatusUpdated(user, status, badge)
    }
}
