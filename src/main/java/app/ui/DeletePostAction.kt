/*
 * Dialog confirm handler that ignores the clicked index and asks the view model to delete the
 * post.
 */
package app.ui

class DeletePostAction(val fragment: PostReadFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        fragment.viewModel.deletePost(
            DeletePostAction2(fragment),
            ToastCallback(fragment)
        )
    }
}
