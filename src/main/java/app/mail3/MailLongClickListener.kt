/*
 * The mode is captured when the row is bound.
 */
package app.mail3

import android.view.View
import app.board.model.MailItem
import app.mail3.MailListAdapter.MailViewHolder

/**
 * A long press on a mail row starts selection mode with that mail; in selection mode it does
 * nothing more.
 */
class MailLongClickListener(
    val selectionMode: Boolean,
    val adapter: MailListAdapter,
    val holder: MailViewHolder,
    val item: MailItem
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (!selectionMode) adapter.listener.onItemLongClick(v, item)
        // True is returned in both modes, so the press is always consumed and never also fires the
        // row's ordinary click.
        return true
    }
}
