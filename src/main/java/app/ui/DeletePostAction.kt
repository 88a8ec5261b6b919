package app.ui

/**
 * Dialog callback; the clicked button index is ignored, so any positive press deletes.
 */
class DeletePostAction(val fragment: PostReadFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        fragment.getViewModel().deletePost(
            SignatureFragment(fragment),
            ToastCallback(fragment)
        )
    }
}
