/*
 * Stores the given string as draftKey and sets pendingSave on the view model.
 */
package app.ui

class PostContentCallback(private val fragment: PostWriteFragment) : (String) -> Unit {
    override fun invoke(content: String) {
        fragment.viewModel.apply {
            pendingSave = true
            draftKey = content
        }
    }
}
