/*
 * The row's mode is captured when the row is bound. In selection mode the tap becomes a click on
 * the row's select box, so that box's own listener does the toggling.
 */
package app.mail3

import android.view.View
import app.board.model.MailItem
import app.mail3.MailListAdapter.MailViewHolder

/**
 * A tap on a mail row: in selection mode it toggles the row's select box, otherwise it opens the
 * mail.
 */
class MailClickListener(
    val selectionMode: Boolean,
    val holder: MailViewHolder,
    val adapter: MailListAdapter,
    val item: MailItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (selectionMode) {
            holder.binding.selectCheckBox.performClick()
        } else {
            // The listener gets the adapter's whole current list and the tapped mail's id.
            adapter.listener.onItemsSelected(adapter.currentList, item.id)
        }
    }
}
