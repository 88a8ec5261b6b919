/*
 * Applies a favorite toggle to the loaded document and optionally reports the new value to a
 * callback.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

class CheckedChangeListener(
    val viewModel: DocumentReadViewModel,
    val callback: (Boolean) -> Unit
): (Boolean, Boolean) -> Unit {

    override fun invoke(notifyCallback: Boolean, favorite: Boolean) {
        // Nothing is posted when no document is loaded; otherwise the flag is set on the copy and
        // the copy is posted.
        viewModel.mutableDocument.value?.copy()?.apply {
            setFavoriteFlag(favorite)
        }?.also { document: ResponseDocument ->
            viewModel.mutableDocument.value = document
        }
        // The callback still fires when no document is loaded.
        if (notifyCallback) {
            callback(favorite)
        }
    }
}
