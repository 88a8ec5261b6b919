/*
 * Removes every related document with the given id, refreshes the related documents and approval
 * lines, then calls onComplete; with a null list nothing is removed, but the refresh and callback
 * still run.
 */
package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

class RemoveItemsLambda(val viewModel: DocumentReadViewModel,
                        val onComplete: () -> Unit,
                        val id: Long) : () -> Unit {
    override fun invoke() {
        viewModel.relatedDocuments?.removeIf {
            it.id == id
        }
        viewModel.updateRelatedDocuments()
        viewModel.trimApprovalLines(false)
        onComplete()
    }
}
