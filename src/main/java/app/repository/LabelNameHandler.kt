/*
 * Copies a fetched label's name onto a mail item and hands the item on.
 */
package app.repository

import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexLabel
import app.board.model.MailItem

class LabelNameHandler(
    private val target: MailItem,
    private val onDone: (MailItem) -> Unit,
) : (ResponseIxvoMexLabel?) -> Unit {
    override fun invoke(label: ResponseIxvoMexLabel?) {
        // A null label or name leaves labelName empty, not null.
        target.labelName = label?.name.orEmpty()
        onDone(target)
    }
}
