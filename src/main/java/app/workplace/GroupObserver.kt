/*
 * Pushes the approval line groups into the request detail screen's list whenever they change.
 */
package app.workplace

import androidx.lifecycle.Observer
import app.approval.related.ApprovalLineAdapter2
import app.hr.ui.WorkRequestDetailFragment
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup

/**
 * Shows the approval line groups of a request detail screen ([kind] 4, the only one) in its
 * approval line list.
 */
class GroupObserver(private val target: Any, private val kind: Int) : Observer<List<ReqResApprovalLineGroup>?> {
    override fun onChanged(value: List<ReqResApprovalLineGroup>?) {
        // A null value clears the list; with any other adapter type nothing is set.
        val fragment = target as WorkRequestDetailFragment<*, *>
        (fragment.binding.approvalLineRecycler.adapter as? ApprovalLineAdapter2)?.setGroups(value ?: emptyList())
    }
}
