/*
 * Shows a document's comments and history entries in a ListAdapter diffed by CommentDiffCallback,
 * reformatting each date and rendering the comment HTML. Entries whose type is null are treated as
 * comments: their text is selectable and they can get a delete button. The button appears only
 * when the listener reports the list as not read-only and deletion as allowed, and the entry
 * belongs to the logged-in user. Its click goes to ItemClickListener with kind 1.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.approval.ItemClickListener
import app.util3.TextUtils2
import app.util3.TextUtils2.reformatDate
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.databinding.ItemDocumentCommentOrHistoryBinding
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory

/**
 * ListAdapter for displaying document comments/history
 */
class CommentHistoryAdapter(
    val listener: CommentActionListener? = null
) : ListAdapter<ResponseDocumentCommentOrHistory, CommentHistoryAdapter.CommentViewHolder>(CommentDiffCallback()) {


    class CommentViewHolder(val binding: ItemDocumentCommentOrHistoryBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(
            ItemDocumentCommentOrHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            userName.text = item.userName
            // Converts the server pattern with a literal T separator into a space-separated date
            // and time.
            dateText.text = item.registDate.reformatDate(
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                false
            )
            contentText.apply {
                text = item.replaceCommentHtml()
                setTextIsSelectable(item.type == null)
            }
        }

        // 삭제 버튼 표시 조건
        val readOnly = listener?.isReadOnly ?: true
        val isDeletable = listener?.canDelete ?: false

        holder.binding.button.apply {
            visibility = if (!readOnly &&
                isDeletable &&
                item.type == null &&
                item.officeUserNo.toString() == OfficeApp.loginUserData.id
            ) View.VISIBLE else View.GONE
            setOnClickListener(ItemClickListener(this@CommentHistoryAdapter, item, 1))
        }
    }

    /**
     * Only onCommentAction is abstract, so a lambda can implement this interface; such a lambda
     * keeps isReadOnly true and canDelete false, which hides every delete button.
     */
    fun interface CommentActionListener {
        fun onCommentAction(comment: ResponseDocumentCommentOrHistory)

        val isReadOnly: Boolean
            /**
            * 읽기 전용 여부
            * 읽기 전용일 경우 삭제 버튼 안나옴
            * 정의되어 있지 않으면 true
            */
            get() = true

        val canDelete: Boolean?
            /**
            * 본인 댓글 삭제 가능 여부, isReadOnly에 대해서도 적용됨
            * 정의되어 있지 않다면 false
            */
            get() = false
    }
}
