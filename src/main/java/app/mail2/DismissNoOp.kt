/*
 * Attachment callback that ignores its argument and has no effect.
 */
package app.mail2

import app.board.model.Attachment

object DismissNoOp: (Attachment) -> Unit {
    override fun invoke(p1: Attachment) {
        // do nothing
    }
}
