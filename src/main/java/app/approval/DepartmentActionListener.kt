/*
 * Handles removal for a document's viewable departments. A remove request opens a confirmation
 * dialog that names the department. Its OK button runs DepartmentDeleteLambda, and removal is
 * locked whenever the read fragment is read-only.
 */
package app.approval

import app.approval.related.ViewableDepartmentAdapter
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout

class DepartmentActionListener(private val layout: ApprovalItemExpandLayout, private val fragment: DocumentReadFragment) : ViewableDepartmentAdapter.DepartmentActionListener {
    override fun onRemove(item: ResponseDocumentViewableDepartment) {
        // No dialog appears when the layout has no context.
        layout.context?.let {
            val message = fragment.getString(R.string.dialog_remove_department_detail, item.nodeName)
            val negative = fragment.getString(R.string.delete)
            val dialog = ChoiceDialog(it, message = message, okBtnText = negative, onOkClick = DepartmentDeleteLambda(fragment, item))
            dialog.show()
        }
    }

    override val isRemovalLocked: Boolean get() {
        return fragment.isReadOnly()
    }
}
