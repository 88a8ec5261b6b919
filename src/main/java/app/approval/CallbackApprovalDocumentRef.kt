/*
 * Forwards a save-finished message to the write fragment's onSaveFinished.
 */
package app.approval

class CallbackApprovalDocumentRef(
    val fragme: DocumentWriteFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        fragme.onSaveFinished(message)
    }
}
