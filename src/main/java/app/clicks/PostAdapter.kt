/*
 * Binds a mutable list of board posts into a RecyclerView, using either a compact row layout or a
 * card layout. The listener picks the layout. onCreateViewHolder inflates the row or card binding.
 * onBindViewHolder then maps either holder's views into one PostBinding, so the same field-setting
 * code serves both layouts. The listener also supplies the current filter, search keyword and
 * profile images, and it receives clicks. The posts list is the caller's own list; removePostsById
 * and updateGoodJob change it in place and send the matching item notifications.
 */
package app.clicks

import app.util.convertFileSize
import app.ui.PostViewType
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util3.TextUtils2.getFileIconResForName
import app.util3.getThemeAttr
import app.util3.goneIfVisible
import app.util3.TextUtils2.highlightKeyword
import app.util3.showIfHidden
import datetime.formatRelativeDate
import de.hdodenhof.circleimageview.CircleImageView
import app.date.DateConverter
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemPostBinding
import kr.co.solvemex.office.databinding.ItemPostForGridBinding
import kr.co.solvemex.office.databinding.ViewFileBinding
import kr.co.solvemex.office.network.model.board.ResponsePost

/**
 * posts is stored by reference, so any change the caller makes to that list must be followed by a
 * notify call before the next layout pass.
 */
class PostAdapter(
    @JvmField
    val posts: MutableList<ResponsePost>,
    @JvmField
    val listener: PostListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Supplies state that is read on every bind and receives user actions. When selectedFilter is
     * "recent" or "important", the adapter shows board titles and hides reply icons.
     */
    interface PostListener {
        fun onPostSelected(post: ResponsePost)
        fun isHighlightEnabled(): Boolean
        fun getSearchKeyword(): String
        val selectedFilter: String
        fun loadProfileImage(userId: Long, profileView: ImageView)
        fun setDefaultProfileImage(profileImage: ImageView)
        fun getPostViewType(): Int
        fun onPostClick(post: ResponsePost)
        fun onPostOpened(boardId: Long, postId: Long)
    }

    /**
     * Views that both layouts expose. The trailing nullable fields are filled only for the card
     * layout, so the bind code reaches them through ?. and skips them for rows. The exception is
     * important, which both holders set.
     */
    data class PostBinding(
        val boardTitle: TextView,
        val newIcon: View,
        val notice: View,
        val share: View,
        val voteIcon: View,
        val tag: TextView,
        val replyIcon: View,
        val title: TextView,
        val replyCount: TextView,
        val attachIcon: View,
        val writer: TextView,
        val date: TextView,
        val readCount: TextView,
        val goodJob: TextView,
        val divider: View,
        val root: View,
        val attachmentLayout: LinearLayout? = null,
        val surveyLayout: View? = null,
        val surveyTitle: TextView? = null,
        val surveyCount: TextView? = null,
        val important: CheckBox? = null,
        val content: TextView? = null,
        val profile: CircleImageView? = null
    )

    class PostViewHolder(val binding: ItemPostBinding) : RecyclerView.ViewHolder(binding.root)
    class GridPostViewHolder(val binding: ItemPostForGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = posts.size

    /**
     * Every position reports the same type, so all items share the one layout chosen by the
     * listener.
     */
    override fun getItemViewType(position: Int): Int = listener.getPostViewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = posts[position]

        // Either holder is flattened into a PostBinding; any other holder type returns without
        // binding anything.
        val b = when (holder) {
            is PostViewHolder -> {
                val binding = holder.binding
                binding.itemPostSecondView.itemPostBoardTitle.showIfHidden()
                PostBinding(
                    binding.itemPostSecondView.itemPostBoardTitle,
                    binding.itemPostFirstView.itemPostNewIcon, binding.itemPostFirstView.itemPostNotice,
                    binding.itemPostFirstView.itemPostShare, binding.itemPostFirstView.itemPostVote,
                    binding.itemPostFirstView.itemPostTag, binding.itemPostFirstView.itemPostReplyPost,
                    binding.itemPostFirstView.itemPostTitle, binding.itemPostFirstView.itemPostReplyCount,
                    binding.itemPostFirstView.itemPostAttachment, binding.itemPostSecondView.itemPostWriter,
                    binding.itemPostSecondView.itemPostDate,
                    binding.itemPostSecondView.itemPostReadCount, binding.itemPostSecondView.itemPostGoodJob,
                    binding.itemPostDivider, binding.root,
                    important = binding.itemPostFirstView.itemPostImportant
                )
            }
            is GridPostViewHolder -> {
                val binding = holder.binding
                // The card layout hides the board title inside its second view and binds its own
                // top-level itemPostBoardTitle instead.
                binding.itemPostSecondView.itemPostBoardTitle.goneIfVisible()
                // For "recent" and "important" the card binds the standalone checkbox and hides
                // the one in the first view; any other filter does the reverse. Only the bound
                // checkbox is made visible below.
                val important = when (listener.selectedFilter) {
                    "recent", "important" -> { binding.itemPostFirstView.itemPostImportant.goneIfVisible(); binding.itemPostImportant }
                    else -> { binding.itemPostImportant.goneIfVisible(); binding.itemPostFirstView.itemPostImportant }
                }
                PostBinding(
                    binding.itemPostBoardTitle, binding.itemPostFirstView.itemPostNewIcon,
                    binding.itemPostFirstView.itemPostNotice, binding.itemPostFirstView.itemPostShare,
                    binding.itemPostFirstView.itemPostVote,
                    binding.itemPostFirstView.itemPostTag, binding.itemPostFirstView.itemPostReplyPost,
                    binding.itemPostFirstView.itemPostTitle, binding.itemPostFirstView.itemPostReplyCount,
                    binding.itemPostFirstView.itemPostAttachment, binding.itemPostSecondView.itemPostWriter,
                    binding.itemPostSecondView.itemPostDate,
                    binding.itemPostSecondView.itemPostReadCount, binding.itemPostSecondView.itemPostGoodJob,
                    binding.itemPostDivider, binding.root, binding.itemPostAttachmentLayout,
                    binding.itemPostSurveyLayout, binding.itemPostSurveyTitle, binding.itemPostSurveyCount,
                    important, binding.itemPostContent,
                    profile = binding.itemPostSecondView.itemPostProfile
                )
            }
            else -> return
        }

        // --- Ortak alanlar ---
        b.boardTitle.text = post.convertBoardTitle()
        // This overrides whatever visibility the holder branch set: the title shows only for
        // "recent" and "important", and any other filter value hides it.
        b.boardTitle.visibility = when (listener.selectedFilter) {
            "recent", "important" -> View.VISIBLE
            else -> View.GONE
        }

        // The checkbox tap toggles the post's important mark through onPostOpened.
        b.important?.apply {
            isChecked = post.importantFlag; visibility = View.VISIBLE
            // The listener receives only the board and post IDs, not the post object.
            setOnClickListener { listener.onPostOpened(post.boardId, post.id) }
        }
        b.newIcon.visibility = if (post.isNewPost) View.VISIBLE else View.GONE
        b.notice.visibility = if (post.isNotice) View.VISIBLE else View.GONE
        // The blue notice background applies only to row holders, so cards keep the normal
        // background even for notices. The divider colour below follows isNotice in both layouts.
        b.root.setBackgroundColor(when {
            post.isNotice && holder is PostViewHolder -> b.root.context.getColor(R.color.bandBackgroundBlue)
            else -> b.root.context.getColor(R.color.bg_item_main)
        })
        b.divider.setBackgroundColor(if (post.isNotice) b.divider.context.getColor(R.color.bgNoticeColor)
            else b.divider.context.getColor(R.color.bgDivider))
        b.share.visibility = if (post.sharedPost) View.VISIBLE else View.GONE
        b.voteIcon.visibility = if (post.useSurvey) View.VISIBLE else View.GONE
        b.tag.apply {
            // A tagId of zero or less hides the tag, but its text is still set.
            visibility = if (post.tagId > 0) View.VISIBLE else View.GONE
            text = post.convertTagTitle()
        }
        // The reply icon is always hidden in the cross-board filters; otherwise it shows only for
        // posts with a reply depth above zero.
        b.replyIcon.visibility = when (listener.selectedFilter) {
            "recent", "important" -> View.GONE
            else -> if (post.replyPostDepth > 0) View.VISIBLE else View.GONE
        }
        // The title is highlighted only when highlighting is on and the keyword is non-empty, as
        // decided in highlightTitle.
        b.title.text = highlightTitle(b.title.context, post.convertTitle(), listener.isHighlightEnabled(), listener.getSearchKeyword())
        b.replyCount.apply {
            visibility = if (post.commentCount > 0) View.VISIBLE else View.GONE
            // The count itself is the keyword, so 12 comments give the text "(12)" with "12"
            // highlighted.
            text = ("(${post.commentCount})").highlightKeyword(b.replyCount.context, "${post.commentCount}")
        }

        // --- Ekler / icerik ---
        b.attachIcon.visibility = if (holder is PostViewHolder && post.useFile) View.VISIBLE else View.GONE
        b.content?.apply {
            val html = post.convertContent()
            // Null content gives null text, and whitespace-only content trims to an empty string;
            // both hide the view.
            val plain = html?.trim()
            text = plain; visibility = if (plain.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        b.attachmentLayout?.apply {
            // Holders are recycled, so the previous post's file views must be cleared first;
            // otherwise attachments would pile up across binds.
            removeAllViews()
            visibility = if (post.useFile) View.VISIBLE else View.GONE
            // At most two files are shown, and the second one carries the overflow count. Five
            // files give "+3" and exactly two give an empty string. Each file view is freshly
            // inflated, so with a single file the overflow field is never written.
            post.attachFile.take(2).forEachIndexed { index, attach ->
                val v = LayoutInflater.from(context).inflate(R.layout.view_file, null, false)
                val i = ViewFileBinding.bind(v)
                i.thumb.setBackgroundResource(attach.title.getFileIconResForName())
                i.done.text = attach.title
                i.text.text = "(${attach.size.convertFileSize()})"
                if (index == 1) {
                    val remainder = post.attachFile.size - 2
                    i.putTwo.text = if (remainder > 0) "+$remainder" else ""
                }
                addView(v)
            }
        }
        b.surveyLayout?.apply {
            visibility = if (post.useSurvey) View.VISIBLE else View.GONE
            b.surveyTitle?.text = post.survey?.title.orEmpty()
            // A null survey shows 0 followed by the participant label.
            b.surveyCount?.text = "${post.survey?.totalCount ?: 0}${context.getString(R.string.anketteilnehmer)}"
        }

        // --- Yazar ---
        b.profile?.apply {
            visibility = View.VISIBLE
            // A real photo is requested only for a non-anonymous writer with both a thumbnail name
            // and an id. Every other case resets to the default image, so a recycled view never
            // keeps another post's photo.
            if (!post.isAnonymous && post.writer?.thumbnailFileName != null && post.writer?.id != null) {
                listener.loadProfileImage(post.writer.id, this)
            } else {
                listener.setDefaultProfileImage(this)
            }
        }
        // An anonymous post shows the anonymous label. A writer without an id shows the
        // unknown-user label. Otherwise the writer's name is used, highlighted the same way as the
        // title.
        b.writer.text = when {
            post.isAnonymous -> b.writer.context.getString(R.string.anonym)
            else -> {
                val name = if (post.writer?.id == null) b.writer.context.getString(R.string.unknown_user)
                else post.writer.name
                highlightTitle(b.writer.context, name, listener.isHighlightEnabled(), listener.getSearchKeyword())
            }
        }
        b.date.text = post.createdDate?.formatRelativeDate()
        b.readCount.text = "${b.readCount.context.getString(R.string.calllogs)} ${post.readCount}"
        b.goodJob.apply {
            text = "${post.goodJobCount}"
            setTextColor(context.getThemeAttr(if (post.goodJob.didGoodJob) R.color.textColorBlue else R.color.textColorGrey))
            // Bounds are set to the intrinsic size because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
            val drawable = resources.getDrawable(if (post.goodJob.didGoodJob) R.drawable.icon_liked else R.drawable.icon_like, null)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            setCompoundDrawables(drawable, null, null, null)
        }

        // --- Tiklama ---
        b.goodJob.setOnClickListener { listener.onPostClick(post) }
        // Both click listeners are reassigned on every bind so that they capture the post now at
        // this position, not the one a recycled view showed before.
        b.root.setOnClickListener {
            listener.onPostSelected(post)
        }
    }

    /**
     * A viewType equal to PostViewType.CARD.value creates a card holder; any other value falls
     * back to the row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PostViewType.CARD.value -> GridPostViewHolder(
                ItemPostForGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> PostViewHolder(
                ItemPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Returns the title unchanged unless highlighting is on and the keyword is non-empty. For
     * example, highlight true with keyword "" still returns plain text.
     */
    fun highlightTitle(context: Context, title: String, highlight: Boolean, keyword: String): CharSequence =
        when {
            highlight && keyword.isNotEmpty() -> title.highlightKeyword(context, keyword)
            else -> title
        }

    // Collects the matching posts first, then removes each one.
    fun removePostsById(postId: Long) {
        // Filtering into a separate list first means posts is never changed while it is being
        // iterated.
        val postsToRemove = posts.filter { it.id == postId }
        postsToRemove.forEach { post ->
            val index = posts.indexOf(post)
            if (index != -1) {
                posts.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Changes the matching post objects themselves, so the caller's list sees the new like state
     * and count. Each post found in the list is then rebound through notifyItemChanged.
     */
    fun updateGoodJob(postId: Long, didGoodJob: Boolean, newCount: Int) {
        val postsToUpdate = posts.filter { it.id == postId }
        postsToUpdate.forEach { post ->
            val index = posts.indexOf(post)
            post.goodJob.didGoodJob = didGoodJob
            post.goodJobCount = newCount
            if (index > -1) notifyItemChanged(index)
        }
    }
}
