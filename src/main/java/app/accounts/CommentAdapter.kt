/*
 * Shows Comment items in a RecyclerView, with list updates diffed by a WorkChangeDiffCallback cast
 * to a Comment callback. Each bound row shows the author name, a relative date and the content. It
 * also shows a delete button, visible only to the comment's owner, whose clicks go to a
 * CommentDeleteListener that holds this adapter and the item.
 */
package app.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WorkChangeDiffCallback
import app.board.model.Comment
import app.util.AppUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.parseDate
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.databinding.ItemCommentBinding

class CommentAdapter(val listener: CommentListener): ListAdapter<Comment, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST")
    (WorkChangeDiffCallback(1) as DiffUtil.ItemCallback<Comment>)
) {
    interface CommentListener {
        fun onCommentClicked(comment: Comment)
    }

    class CommentHolder(val binding: ItemCommentBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CommentHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userHolder = holder as CommentHolder
        val item = getItem(position)
        
        with(userHolder.binding) {
            nameText.text = item.name
            // The date must match this exact microsecond UTC pattern; if parsing gives null, the
            // let is skipped and the date text is set to null, so it shows blank.
            dateText.text = item.date.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")?.let {
                AppUtils.formatRelativeDate(it)
            }
            contentText.text = item.content

            with(deleteButton) {
                // Both branches set visibility because holders are reused: a row shown once as
                // deletable must be hidden again when rebound to someone else's comment.
                visibility = if (OfficeApp.loginUserData.userNo == item.userInfoNo) View.VISIBLE else View.GONE

                setOnClickListener(CommentDeleteListener(this@CommentAdapter, item, 0))
            }
        }
    }
}
