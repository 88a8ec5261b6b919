/*
 * Lets the timeline user adapter query the read fragment's state and trigger its actions. The
 * read-only and editing checks come from the fragment and its document. A status tap opens an
 * approver info screen for that user.
 */
package app.approval

import app.util3.showSheetOrScreen
import android.os.Bundle
import app.approval.related.TimelineUserAdapter
import app.util3.FragmentActions
import approval.ApprovalStatusUi
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

class DocumentReadCallbacks(
    private val fragment: DocumentReadFragment
): TimelineUserAdapter.TimelineUserListener {
    override fun isReadOnly(): Boolean =
        (fragment.isReadOnly())

    /**
     * A change notification leads to the cancel-approval confirmation.
     */
    override fun notifyChanged() {
        fragment.confirmCancelApproval()
    }

    /**
     * True only for a rejected document; false when none is loaded.
     */
    override fun isEditing(): Boolean =
        (fragment.viewModel.document.value)?.isReject ?: false

    override fun onStatusUpdated(
        user: ReqResApprovalLineUser,
        statusUI: ApprovalStatusUi,
        subStatusUI: ApprovalStatusUi,
    ) {
        // ApproverInfoFragment receives the user and both status values through these argument
        // keys, with a height ratio of 0.35.
        fragment.showSheetOrScreen(ApproverInfoFragment().apply {
            arguments = Bundle().apply {
                putFloat("heightRatio", 0.35f)
                putParcelable("user", user)
                putParcelable("statusUI", statusUI)
                putParcelable("subStatusUI", subStatusUI)
            }
        })
    }
}
