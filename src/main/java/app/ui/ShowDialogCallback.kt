/*
 * Passes the message to the write fragment's static error dialog.
 */
package app.ui

class ShowDialogCallback(private val owner: PostWriteFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        PostWriteFragment.showErrorDialog(owner, message)
    }
}
