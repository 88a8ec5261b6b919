/*
 * Backs the document list's suggestion rows. The keyword is read live from the top bar's search
 * field, and a tapped row becomes a fresh document query. The status filter and the switch state
 * come from the screen.
 */
package app.approval

import app.selection.SearchAdapter
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentDocumentListBinding

/**
 * The search suggestions of the document list: the typed words, searched in all fields, the title,
 * the drafter or the document number (the order of document_list_search_auto_complete).
 */
class DocumentSearchCallbacks(private val fragment: DocumentListFragment2) : SearchAdapter.SearchListener {
    override fun getText(): String = fragment.topNavigationBar.searchField.text.toString()

    override fun onItemClick(position: Int) {
        // The keyword is trimmed, so input of only spaces counts as empty. It then shows a
        // snackbar and sends no query.
        val keyword = getText().trim()
        if (keyword.isEmpty()) {
            fragment.activity?.showSnackbar(R.string.search_empty_error)
            return
        }
        // Positions outside 1 to 3, such as 0, search all fields. For example, position 2 with
        // "Kim " searches register_name for "Kim".
        val field = when (position) {
            1 -> "title"
            2 -> "register_name"
            3 -> "document_code"
            else -> "search_all"
        }
        val binding = fragment.binding as FragmentDocumentListBinding
        binding.searchContainer.visibility = android.view.View.GONE
        // resetDocuments runs before loadDocuments, so the query starts from a reset list rather
        // than the current results.
        fragment.viewModel.resetDocuments()
        fragment.viewModel.loadDocuments(fragment.currentStatusType, binding.mySwitch.isChecked, field, keyword)
    }
}
