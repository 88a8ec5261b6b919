/*
 * Two-Boolean callback for a favourite request. It writes the flag into the current document
 * object and stores that same object back into the LiveData.
 */
package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

/**
 * The answer to a favourite change: when it went through, the shown document takes the new flag
 * and the toggle reports it; the flag the screen should show comes second either way.
 */
class SetFavoriteFlagAction(
    private val model: DocumentReadViewModel,
    private val toggle: (Boolean) -> Unit
) : (Boolean, Boolean) -> Unit {
    override fun invoke(succeeded: Boolean, favorite: Boolean) {
        // With no document loaded, only the toggle step can still run.
        model.mutableDocument.value?.let { document ->
            document.setFavoriteFlag(favorite)
            // Setting the value is what notifies observers, since changing the object in place
            // alone does not.
            model.mutableDocument.value = document
        }
        // A failed request still stores the flag but does not call the toggle.
        if (succeeded) toggle(favorite)
    }
}
