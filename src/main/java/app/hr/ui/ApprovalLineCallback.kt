/*
 * Adapts the vacation detail screen to the timeline listener: status changes and change notices
 * are ignored, and the editing flag follows the loaded document's reject state.
 */
package app.hr.ui

import app.approval.related.TimelineUserAdapter
import approval.ApprovalStatusUi
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * Minimal [TimelineUserAdapter.TimelineUserListener] implementation
 * that only provides read-only status display.
 */
class ApprovalLineCallback(
    private val fragment: VacationDetailFragment
) : TimelineUserAdapter.TimelineUserListener {
    override fun isReadOnly(): Boolean = true
    /**
     * True only when a document is loaded and its isReject is true; before any document has loaded
     * it reports false.
     */
    override fun isEditing(): Boolean = fragment.viewModel.documentLiveData.value?.isReject == true
    override fun onStatusUpdated(
        user: ReqResApprovalLineUser,
        oldStatus: ApprovalStatusUi,
        newStatus: ApprovalStatusUi
    ) = Unit

    override fun notifyChanged() = Unit
}
