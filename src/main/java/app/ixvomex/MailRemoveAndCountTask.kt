/*
 * Removes the entries matched by CommentIdPredicate for the given id from mutableAttachments2 and
 * passes the remaining count to the callback.
 */
package app.ixvomex

import kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel

internal class MailRemoveAndCountTask(
    private val callback: (Int) -> Unit,
    private val model: IxvoMexReadViewModel,
    private val idToRemove: String
) : () -> Unit {
    override fun invoke() {
        callback.invoke(
            model.mutableAttachments2.value
                ?.toMutableList()
                ?.also {
                    it.removeIf(CommentIdPredicate(idToRemove))
                    model.mutableAttachments2.value = it
                }
                ?.size
                ?: 0
        )
    }
}
