/*
 * Finishes the post write screen once a post is saved: it marks the exit as confirmed, leaves the
 * screen and publishes a result bundle keyed by the fragment's simple class name. Which exit is
 * taken, which result keys are set and whether a snackbar appears all depend on the current
 * boardStateLiveData action type.
 */
package app.ui

import app.util3.FragmentActions
import android.os.Bundle
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import office.types.ActionType

class PostWriteResultCallback(private val fragment: PostWriteFragment) : (Long?) -> Unit {
    override fun invoke(postId: Long?) {
        val type = fragment.viewModel.boardStateLiveData.value
        // Set before leaving, so the exit is already confirmed when the navigation below runs.
        fragment.exitConfirmed = true

        // A reply pops the back stack to the PostListFragment tag, while every other type,
        // including a null state, only dismisses the bottom sheet.
        if (type == ActionType.REPLY) {
            fragment.popBackStackToTag(PostListFragment::class.java.name, 0)
        } else {
            fragment.dismissBottomSheet()
        }

        val parameters = Bundle()
        // With a null state the bundle stays empty, but a result is still published.
        fragment.viewModel.boardStateLiveData.value?.let {
            parameters.putSerializable("postWriteType", it)
            // An edit's result holds only its type; other types also carry the board id, and the
            // post id when one is given.
            if (type != ActionType.MODIFY) {
                parameters.putLong("postWriteBoardId", fragment.viewModel.boardId)
                postId?.let { id ->
                    parameters.putLong("postWritePostId", id)
                }
            }
        }

        FragmentActions.setResult(fragment, fragment.javaClass.simpleName, parameters)

        // Only a newly created post shows the success snackbar, not an edit or a reply.
        if (fragment.viewModel.boardStateLiveData.value == ActionType.CREATE) {
            fragment.activity?.showSnackbar(R.string.msg_success_post_add)
        }
    }
}
