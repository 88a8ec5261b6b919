/*
 * Enables the sheet's secondary title button on any pick; nothing here disables it again, and a
 * missing binding ignores the pick.
 */
package app.mail2

import app.board.model.MailBox
import app.selection.SelectAdapter

/**
 * A box picked in the mailbox sheet enables the sheet's confirm button, which returns the pick.
 */
class MailBoxSelectListener(private val sheet: SelectMailBoxBottomSheet<*>) : SelectAdapter.SelectListener<MailBox> {
    override fun onItemSelected(item: MailBox) {
        sheet.binding?.titleLayout?.secondaryButton?.isEnabled = true
    }
}
