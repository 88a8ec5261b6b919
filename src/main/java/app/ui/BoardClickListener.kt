/*
 * Appends an empty answer to the survey editor's list, then lets the editor fit its layout and
 * submit button to the new count.
 */
package app.ui

import android.view.View
import survey.WriteItemAdapter

/** The survey sheet's "add item" row: one more empty answer at the end, up to ten in all. */
class BoardClickListener(private val fragment: SurveyWriteFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens before the list and its adapter exist.
        val adapter = fragment.binding?.itemList?.adapter as? WriteItemAdapter ?: return
        if (adapter.items.size >= 10) return
        adapter.items.add("")
        adapter.notifyItemInserted(adapter.items.size - 1)
        fragment.updateLayoutVisibility(adapter.items.size)
        fragment.updateSubmitButton()
    }
}
