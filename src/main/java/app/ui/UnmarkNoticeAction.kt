/*
 * Shows the unmark-notice message as a snackbar, then reloads the post detail.
 */
package app.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class UnmarkNoticeAction(private val fragment: PostReadFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(fragment.getString(R.string.message_unmark_notice))
        // On success a small change result is sent; errors go to requestPostErrorCallback.
        fragment.viewModel.loadPostDetail(
            successCallback = PostReadRefreshAction(fragment),
            errorCallback = PostErrorCallbackRef2(fragment)
        )
    }
}
