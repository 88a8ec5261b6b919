/*
 * Shows post comments in a RecyclerView: each row gets the required PostCommentListener when it is
 * created and is filled from a PostComment when it is bound. A holder keeps the comment it
 * currently shows. Its click handlers are installed once the row is attached, and they read that
 * comment to report good-job toggles and delete requests. listener must be set before rows are
 * created, and currentAccountNumber before they are bound.
 */
package app.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alarm2.AlarmDiffCallback
import app.format.TextPatterns
import app.util3.ImageLoader
import app.util3.TouchAreaExpander
import app.util3.clicks
import app.util3.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemPostCommentBinding
import kr.co.solvemex.office.network.model.board.PostComment

class PostCommentAdapter :
    ListAdapter<PostComment, PostCommentAdapter.PostCommentViewHolder>(@Suppress("UNCHECKED_CAST") (AlarmDiffCallback(1) as DiffUtil.ItemCallback<PostComment>)) {

    /**
     * Viewer's account number, compared with each non-anonymous creator's account number to decide
     * whether to show the writer badge.
     */
    @JvmField
    var currentAccountNumber: Long = 0

    /**
     * Must be non-null before the first row is created, or onCreateViewHolder throws
     * IllegalArgumentException.
     */
    var listener: PostCommentListener? = null

    override fun onBindViewHolder(holder: PostCommentViewHolder, position: Int) {
        val data = getItem(position)
        // Stored so the holder's click handlers act on whatever comment the row shows now, since
        // rows are reused for other positions.
        holder.comment = data

        with(holder.binding) {
            itemPostCommentDelete.post(TouchAreaExpander(itemPostCommentDelete, 24))

            if (holder.isAnonymous(data)) {
                holder.listener.showDefaultProfile(itemPostCommentWriterProfile)
            } else {
                ImageLoader.load(itemPostCommentWriterProfile, data.creator.profileImage)
            }

            writerName.text = if (holder.isAnonymous(data)) {
                root.context.getString(R.string.share_post_anonymous)
            } else {
                data.creator.name
            }
            createdAt.text = data.getFormattedCreatedAt()
            // Keeps only the second group of every pattern match in the content
            content.text = data.convertContent().replace(TextPatterns.contentRegex) { it.groupValues[2] }
            goodJobCount.text = data.goodJobCount.toString()

            // The button text offers the opposite action, so it reads as cancel when the viewer
            // has already given a good job.
            if (data.didGoodJob) {
                goodJobImage.setImageResource(R.drawable.icon_tmitem_good_job_on)
                itemPostCommentGoodJobText.text =
                    root.context.getString(R.string.good_job_cancel)
            } else {
                goodJobImage.setImageResource(R.drawable.icon_tmitem_good_job)
                itemPostCommentGoodJobText.text =
                    root.context.getString(R.string.good_job)
            }

            // Anonymous comments never show the badge, even when currentAccountNumber matches the
            // creator's number.
            writerBadge.isVisible = if (holder.isAnonymous(data)) {
                false
            } else {
                data.creator.accountNumber == currentAccountNumber
            }

            // A count of 0 hides both the icon and the number, and any positive count shows them.
            goodJobImage.isVisible = data.goodJobCount > 0
            this.goodJobCount.isVisible = data.goodJobCount > 0
            itemPostCommentDelete.isVisible = data.deletable
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PostCommentViewHolder {
        return PostCommentViewHolder(
            ItemPostCommentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), listener
                ?: throw IllegalArgumentException("Listener 를 선언하지 않았습니다.")
        )

    }

    class PostCommentViewHolder(
        val binding: ItemPostCommentBinding, val listener: PostCommentListener
    ) : RecyclerView.ViewHolder(binding.root) {

        var comment: PostComment? = null

        /**
         * Anonymous only when both conditions hold: account number 0L and a blank name. For
         * example, 0L with the name "  " is anonymous, while 0L with a non-blank name is not.
         */
        fun isAnonymous(comment: PostComment) =
            (comment.creator.accountNumber == 0L) and comment.creator.name.isBlank()

        /**
         * Click handlers need a lifecycle scope, which can only be found through an attached view,
         * so they are installed now if the row is already attached and otherwise on its first
         * attach.
         */
        init {
            val root = binding.root
            if (ViewCompat.isAttachedToWindow(root)) {
                val lifecycleOwner = root.findViewTreeLifecycleOwner()
                if (lifecycleOwner != null) {
                    val scope = lifecycleOwner.lifecycleScope
                    // The collection runs in lifecycleScope, so it stops when that owner is
                    // destroyed, and clicks pass through throttleFirst(1000) first.
                    binding.itemPostCommentGoodJobText.clicks.throttleFirst(1000)
                        .onEach {
                            comment?.let {
                                // Sends didGoodJob as it was before the click, together with the
                                // comment id.
                                listener.onGoodJobToggled(it.id, it.didGoodJob)
                            }
                        }
                        .launchIn(scope)

                    binding.itemPostCommentDelete.setOnClickListener {
                        comment?.let { it1 -> listener.onDeleteClicked(it1.id) }
                    }
                }
            } else {
                root.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            // Removed first so the handlers are installed once per holder, not
                            // again each time the row is reattached.
                            root.removeOnAttachStateChangeListener(this)
                            // Without a lifecycle owner the row gets no click handlers.
                            val lifecycleOwner = itemView.findViewTreeLifecycleOwner() ?: return
                            val scope = lifecycleOwner.lifecycleScope
                            binding.itemPostCommentGoodJobText.clicks.throttleFirst(1000)
                                .onEach {
                                    comment?.let {
                                        listener.onGoodJobToggled(it.id, it.didGoodJob)
                                    }
                                }
                                .launchIn(scope)

                            binding.itemPostCommentDelete.setOnClickListener {
                                comment?.let { it1 ->
                                    listener.onDeleteClicked(
                                        it1.id
                                    )
                                }
                            }
                        }

                        override fun onViewDetachedFromWindow(view: View) {

                        }
                    })
            }
        }
    }
}
