package app.accounts

import android.view.View
import app.board.model.Comment

/** A comment row's delete button: hands the comment to the adapter's listener, which asks and deletes it. */
class CommentDeleteListener(
    private val adapter: CommentAdapter,
    private val comment: Comment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.listener.onCommentClicked(comment)
}
