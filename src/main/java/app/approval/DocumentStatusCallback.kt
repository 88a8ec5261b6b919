/*
 * Stores each progress-status count in the view model's statusCounts map first, then forwards the
 * same type and count to onStatusChanged.
 */
package app.approval

import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.ui.approval.DocumentListViewModel

internal class DocumentStatusCallback(
    val viewModel: DocumentListViewModel,
    val onStatusChanged: ((SideDocumentStatusType.Progress, Int) -> Unit),
) : ((SideDocumentStatusType.Progress, Int) -> Unit) {
    override fun invoke(
        type: SideDocumentStatusType.Progress,
        count: Int,
    ) = with(viewModel) {
        statusCounts[type] = count
        onStatusChanged(type, count)
    }
}
