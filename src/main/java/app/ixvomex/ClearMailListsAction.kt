package app.ixvomex

import app.board.model.MailItem

internal class ClearMailListsAction(
  private val clearables: List<MailItem>,
  private val onDone: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    // Each item's attachment list is emptied in place. onDone runs only after every item is
    // cleared.
    clearables.map { mailItem ->
      mailItem.attachments.clear()
    }
    onDone()
  }
}
