/*
 * Forwards a failure message to the write fragment's showErrorMessage.
 */
package app.approval

class FailCallbackApprovalRef2(
    val fragme: DocumentWriteFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        fragme.showErrorMessage(message)
    }
}
