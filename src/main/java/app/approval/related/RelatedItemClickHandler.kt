/*
 * Click listener dispatched on kind. Only kind 1 acts, passing the item on exactly as given.
 */
package app.approval.related

import android.view.View
import app.mail3.AddressSuggestionAdapter

/**
 * Click on a suggestion row. Kind 1 hands the row's item, whatever its type, to the listener of
 * the [AddressSuggestionAdapter] that owns the row.
 */
class RelatedItemClickHandler(
    private val item: Any?,
    private val owner: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // For kind 1, owner must be an AddressSuggestionAdapter or the cast throws.
            1 -> (owner as AddressSuggestionAdapter).listener.onAddressSelected(item)
        }
    }
}
