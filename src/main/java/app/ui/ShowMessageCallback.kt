/*
 * Passes the message to the write fragment's static error dialog.
 */
package app.ui

class ShowMessageCallback(private val owner: PostWriteFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        PostWriteFragment.showErrorDialog(owner, message)
    }
}
