/*
 * Empties the workers of both mails, skipping a null first mail, and then calls onDone.
 */
package app.ixvomex

import app.board.model.MailItem

internal class MailLinkClearAction(
    private val mailFirst: MailItem?,
    private val mailSecond: MailItem,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        mailFirst?.workers = emptyList()
        mailSecond.workers = emptyList()
        onDone.invoke()
    }
}
