/*
 * Runs after a bulk delete of selected documents: it reports success, clears the selection and
 * reloads the current box.
 */
package app.approval

import app.approval.related.DocumentListAdapter
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentDocumentListBinding

/**
 * After the selected drafts were deleted: says how many, leaves selection mode and loads the box
 * again.
 */
class DeleteSelectedAction(
    private val fragment: DocumentListFragment2,
    @Suppress("unused") private val count: Int,
    private val adapter: DocumentListAdapter
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(fragment.getString(R.string.delete_success))
        // The selection is emptied before selection mode closes.
        adapter.selectedDocuments.clear()
        fragment.closeSelectionMode()
        // Reset first, then loaded with the current box and the switch's present state, so the
        // reload matches what the screen shows.
        fragment.viewModel.resetDocuments()
        fragment.viewModel.loadDocuments(fragment.currentStatusType, (fragment.binding as FragmentDocumentListBinding).mySwitch.isChecked)
    }
}
