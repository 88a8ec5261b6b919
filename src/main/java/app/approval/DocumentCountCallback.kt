/*
 * Callback run with each progress box's document count: it records the count in the view model,
 * then passes it to the menu refresh.
 */
package app.approval

import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.ui.approval.DocumentListViewModel

/**
 * Keeps the count of one progress box in the view model, where the side menu reads it when it is
 * built, and hands it on to refresh the menu row shown now.
 */
class DocumentCountCallback(
    private val viewModel: DocumentListViewModel,
    private val refreshData: (SideDocumentStatusType.Progress, Int) -> Unit?
) : (SideDocumentStatusType.Progress, Int) -> Unit {
    override fun invoke(type: SideDocumentStatusType.Progress, count: Int) {
        // A newer count for the same box replaces the old one; it is stored before the refresh
        // call.
        viewModel.statusCounts[type] = count
        refreshData(type, count)
    }
}
