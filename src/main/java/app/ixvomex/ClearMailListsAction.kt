package app.ixvomex

import app.board.model.MailItem

internal class ClearMailListsAction(
  private val clearables: List<MailItem>,
  private val onDone: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    // Each item's managers (workers) are cleared. onDone runs only after every item is
    // cleared.
    clearables.map { mailItem ->
      mailItem.workers = emptyList()
    }
    onDone()
  }
}
