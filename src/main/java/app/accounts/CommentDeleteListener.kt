/*
 * Click handler that reports one comment row's comment to its adapter's listener.
 */
package app.accounts

import android.view.View
import app.board.model.Comment

/**
 * The delete button of a comment row: hands the comment to the adapter's listener, which asks
 * before removing it. [kind] is the row action; 0 is delete.
 */
class CommentDeleteListener(private val adapter: CommentAdapter, private val comment: Comment, private val kind: Int) :
    View.OnClickListener {
    /**
     * The clicked view is not read; the comment fixed at construction is what gets passed on.
     */
    override fun onClick(view: View) {
        adapter.listener.onCommentClicked(comment)
    }
}
