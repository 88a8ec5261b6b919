/*
 * Removes a viewable department from the document being written when the adapter reports a
 * removal, then asks the view model to publish the updated list.
 */
package app.approval

import app.approval.related.ViewableDepartmentAdapter
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment

class DepartmentRemovalListener(
    @JvmField val fragment: DocumentWriteFragment
) : ViewableDepartmentAdapter.DepartmentActionListener {

    override fun onRemove(item: ResponseDocumentViewableDepartment) {
        fragment.viewModel.apply {
            // An entry matches only when both its own node and its base department node are equal.
            // A null list skips removal, but the update still runs.
            viewableDepartments?.removeIf {
                it.nodeId == item.nodeId &&
                        it.baseDepartment?.nodeId == item.baseDepartment?.nodeId
            }
            updateViewableDepartments()
        }
    }

    /**
     * Removal is never locked for this screen.
     */
    override val isRemovalLocked: Boolean get() = false
}
