/*
 * A function object that ignores its attachment, for callers needing an (Attachment) -> Unit with
 * no follow-up.
 */
package app.mail2

import app.board.model.Attachment

/**
 * Follows the server-side delete of an uploaded attachment when the composer is left: nothing is
 * left to do, the attachment list is cleared right after.
 */
object TimeChangedListener : (Attachment) -> Unit {
    override fun invoke(attachment: Attachment) = Unit
}
