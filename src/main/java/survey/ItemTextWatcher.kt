/*
 * Keeps WriteItemAdapter.items in step with an edit field. Every text change overwrites the entry
 * at the holder's current adapter position with the full text, then notifies listener if one is
 * set.
 */
package survey

import android.text.Editable
import android.text.TextWatcher

class ItemTextWatcher(
    private val adapter: WriteItemAdapter,
    private val holder: WriteItemAdapter.WriteViewHolder
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.items[holder.adapterPosition] = s.toString()
        adapter.listener?.onItemsChanged()
    }
}
