/*
 * Bridges the document list's rows and DocumentListFragment2. It reads the current box, search and
 * selection state from the fragment and its view model on each access. Taps, favourite changes and
 * selection counts go back to the fragment.
 */
package app.approval

import android.os.Bundle
import app.approval.related.DocumentListAdapter
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseDocument

/**
 * What the document list rows ask of the list screen: the box, the search, the selection, and what
 * a tap does (opening the document or changing its favourite mark).
 */
class DocumentListCallbacks(private val fragment: DocumentListFragment2) : DocumentListAdapter.DocumentListListener {
    /**
     * The getters read live state, so the adapter sees box switches and new searches without being
     * rebuilt.
     */
    override val statusType: SideDocumentStatusType?
        get() = fragment.currentStatusType
    override val searchText: String?
        get() = fragment.viewModel.searchKeyword
    override val searchField: String?
        get() = fragment.viewModel.searchFilter
    override val isMultiSelectMode: Boolean
        get() = fragment.isSelectionMode()

    override fun isSelectable(document: ResponseDocument): Boolean = fragment.isSelectable(document)

    override fun onItemClick(document: ResponseDocument) {
        fragment.openDocument(document)
    }

    override fun onFavoriteChanged(document: ResponseDocument, isFavorite: Boolean) {
        // The document's flag changes only after the repository answers, and with the value it
        // reports, not the one asked for.
        fragment.viewModel.repository.setDocumentFavorite(document.id, isFavorite) { _, favorite ->
            document.setFavoriteFlag(favorite)
        }
    }

    override fun onFavoriteClick(document: ResponseDocument) {
        // Toggles: a favourite document asks for false, any other for true.
        onFavoriteChanged(document, !document.isFavorite)
    }

    override fun onSelectionChanged(selectedCount: Int, total: Int) {
        fragment.onPositionChanged(selectedCount, total)
    }
}
