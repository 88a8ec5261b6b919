/*
 * Lets the comment ListAdapter diff its lists: entries with the same id count as the same row, and
 * equality of the whole object decides whether that row is rebound.
 */
package app.approval.related

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory

/**
 * DiffUtil Callback for comments
 */
class CommentDiffCallback : DiffUtil.ItemCallback<ResponseDocumentCommentOrHistory>() {
    override fun areItemsTheSame(
        oldItem: ResponseDocumentCommentOrHistory,
        newItem: ResponseDocumentCommentOrHistory
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: ResponseDocumentCommentOrHistory,
        newItem: ResponseDocumentCommentOrHistory
    ): Boolean = oldItem == newItem
}
