/*
 * Timeline listener for a work request detail screen: always read-only, ignores change and status
 * notifications, and reports editing only while the host's document is rejected.
 */
package app.hr.ui

import app.approval.related.TimelineUserAdapter
import approval.ApprovalStatusUi
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

internal class ApprovalLineCallback2(
    private val host: WorkRequestDetailFragment<*, *>
) : TimelineUserAdapter.TimelineUserListener {

    /**
     * Reads the current document without observing it, so no loaded document means false.
     */
    override fun isEditing(): Boolean {
        return host.createViewModel().documentLiveData.getValue()?.run {
            isReject
        } ?: false
    }

    override fun isReadOnly(): Boolean {
        return true
    }

    override fun notifyChanged() {
    }

    override fun onStatusUpdated(
        user: ReqResApprovalLineUser,
        oldStatus: ApprovalStatusUi,
        newStatus: ApprovalStatusUi
    ) {
    }
}
