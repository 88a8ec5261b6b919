/*
 * Applies the result of a favorite toggle to the view model's document list, then always reports
 * the flag to onResult.
 */
package app.approval

import kr.co.solvemex.office.ui.approval.DocumentListViewModel

class FavoriteUpdateAction(
    private val viewModel: DocumentListViewModel,
    private val onResult: (Boolean) -> Unit,
    private val documentId: Long
) : (Boolean, Boolean) -> Unit {
    override fun invoke(success: Boolean, favoriteFlag: Boolean) {
        // Only the entry with the matching id changes, and only on success; nothing happens
        // without a list.
        viewModel.documents.value?.let { currentList ->
            viewModel.documents.value = currentList.map { document ->
                if (success && document.id == documentId) {
                    document.copy().also { it.setFavoriteFlag(favoriteFlag) }
                } else document
            }
        }
        onResult(favoriteFlag)
    }
}
