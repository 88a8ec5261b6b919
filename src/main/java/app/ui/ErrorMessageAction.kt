/*
 * Passes each message to PostWriteFragment.showErrorDialog for this fragment.
 */
package app.ui

class ErrorMessageAction(
    private val fragment: PostWriteFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        PostWriteFragment.showErrorDialog(fragment, message)
    }
}
