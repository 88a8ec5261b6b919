/*
 * Shows Attachment items in a RecyclerView as list rows or grid cells and sends taps to an
 * AttachmentListener. getItemViewType picks the cell type from the layout manager's orientation,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder wraps either holder in an
 * AttachmentBinding so one path fills both layouts. allowDelete, allowPreview and allowLink, with
 * the logged-in user's fileDownload flag, decide which buttons show. A row tap goes to
 * ClickHandler, which reads the same flags and listener back from this adapter.
 */
package app.selection

import app.util.convertFileSize
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.board.model.Attachment
import app.util3.ImageLoader
import app.util3.TextUtils2
import app.util3.TextUtils2.getFileIconResForName
import app.date.DateConverter
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.databinding.ItemAttachmentBinding
import kr.co.solvemex.office.databinding.ItemAttachmentForGridBinding
import grid.GridSpanHelper

/**
 * Items are diffed with AttachmentDiffCallback kind 0, so submitList matches attachments by id and
 * redraws those whose fields changed.
 */
class AttachmentAdapter(
    val allowDelete: Boolean,
    val allowPreview: Boolean,
    val allowLink: Boolean = true,
    val listener: AttachmentListener,
    val layoutManager: LinearLayoutManager? = null
) : ListAdapter<Attachment, RecyclerView.ViewHolder>(
    AttachmentDiffCallback<Attachment>(0)
) {

    /** The attachments of a post being read: [showCancelButton] offers taking files off, [showTypeImage] previews. */
    constructor(showCancelButton: Boolean, showTypeImage: Boolean, listener: AttachmentListener, layoutManager: LinearLayoutManager?) :
        this(showCancelButton, showTypeImage, true, listener, layoutManager)

    /** The attachments of a post being written: [editMode] lets files be taken off. */
    constructor(editMode: Boolean, isPost: Boolean, onItemClick: AttachmentListener) : this(editMode, isPost, listener = onItemClick)

    /** A list whose one action is taking a file off (the delete button), as the write screens use it. */
    constructor(allowDelete: Boolean, allowPreview: Boolean, listener: (Attachment) -> Unit) : this(allowDelete, allowPreview, listener = object : AttachmentListener {
        // Only onCancel reaches the lambda; every other callback keeps the interface default, and
        // getThumbnailUrl gives no URL, so grid cells keep the icon.
        override fun onCancel(item: Attachment) = listener(item)
    })

    /**
     * Every method has a default, so an implementer overrides only what it handles; rows call
     * onCancel, ClickHandler calls onPreview or onDownload, and grid binding calls
     * getThumbnailUrl.
     */
    interface AttachmentListener {
        fun onDownload(item: Attachment) {}
        fun onPreview(item: Attachment) {}
        fun onCancel(item: Attachment) {}
        fun onDelete(item: Attachment) {}
        fun onLink(item: Attachment) {}
        fun getThumbnailUrl(item: Attachment): String = ""
    }

    /**
     * A horizontal layout manager gives the grid type for every position; a vertical one, or none
     * at all, gives the list type.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutManager?.let {
            if (it.orientation == LinearLayoutManager.HORIZONTAL)
                GridSpanHelper.viewType(2)
            else
                GridSpanHelper.viewType(1)
        } ?: GridSpanHelper.viewType(1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Grid cells have no size, delete, download or progress views and list rows have no
        // thumbnail, so those fields stay null and the ?. calls below skip them; any other holder
        // type is left unbound.
        val views = when (holder) {
            is AttachmentViewHolder -> AttachmentBinding(
                root = holder.binding.root,
                fileName = holder.binding.attachFilename,
                attachIcon = holder.binding.attachIcon,
                attachSize = holder.binding.attachSize,
                attachDeleteBtn = holder.binding.attachDeleteBtn,
                attachDownloadBtn = holder.binding.attachDownloadBtn,
                attachProgress = holder.binding.attachProgress
            )
            is GridAttachmentViewHolder -> AttachmentBinding(
                root = holder.binding.root,
                fileName = holder.binding.attachFilename,
                attachIcon = holder.binding.attachIcon,
                attachThumbnail = holder.binding.attachThumbnail
            )
            else -> return
        }

        // set common fields
        views.fileName.text = item.fileName
        // The icon resource is picked from the file name alone.
        views.attachIcon.setBackgroundResource(item.fileName.getFileIconResForName())
        views.attachSize?.text = "(${item.fileSize.convertFileSize()})"

        // set delete button
        views.attachDeleteBtn?.apply {
            // Shown only when the adapter allows deleting and the item has finished uploading and
            // is marked deletable; the click listener is set either way, and a tap reports
            // onCancel.
            visibility = if (allowDelete && !item.isUploading && item.isDeletable)
                View.VISIBLE
            else
                View.GONE
            setOnClickListener { listener.onCancel(item) }
        }

        // set download button
        views.attachDownloadBtn?.visibility = if (OfficeApp.loginUserData.fileDownload && allowPreview && !item.isUploading && allowLink)
            // Visible only when the user has fileDownload, the adapter allows preview and links,
            // and the item is not uploading; no click listener is set on it here.
            View.VISIBLE
        else
            View.GONE

        // set click listener
        views.root.setOnClickListener(ClickHandler(this, item, 0))

        // set progress
        views.attachProgress?.apply {
            // Set on every bind because a recycled row may still show a previous item's upload
            // state.
            visibility = if (item.isUploading) View.VISIBLE else View.GONE
            if (item.isUploading) {
                // Both lengths are converted to Int, so the bar shows the uploaded share: fileSize
                // 4,000,000 with uploadCompleteLength 1,000,000 fills a quarter.
                max = item.fileSize.toInt()
                progress = item.uploadCompleteLength.toInt()
            }
        }

        // set thumbnail if available
        views.attachThumbnail?.apply {
            // The thumbnail is shown and the icon hidden only when a URL exists.
            // Without a URL, the thumbnail is hidden and the icon is shown.
            visibility = View.VISIBLE
            // The URL comes from the listener, so adapters built with the lambda constructor never
            // load thumbnails.
            val thumbnailUrl = listener.getThumbnailUrl(item)
            if (thumbnailUrl.isNotEmpty()) {
                views.attachIcon.visibility = View.GONE
                // If loading fails, onError hides the thumbnail and brings the icon back so the
                // cell is not left blank.
                ImageLoader.load(
                    imageView = this,
                    url = thumbnailUrl,
                    onError = {
                        visibility = View.GONE
                        views.attachIcon.visibility = View.VISIBLE
                    }
                )
            } else {
                visibility = View.GONE
                views.attachIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This must use the same viewType(2) value that getItemViewType returns for the grid layout.
        return if (viewType == GridSpanHelper.viewType(2)) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            ItemAttachmentForGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                GridAttachmentViewHolder(it)
            }
        } else {
            ItemAttachmentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                AttachmentViewHolder(it)
            }
        }
    }

    /**
     * Only root, fileName and attachIcon exist in both layouts, so they alone are non-null.
     */
    data class AttachmentBinding(
        val root: View,
        val fileName: TextView,
        val attachIcon: ImageView,
        val attachSize: TextView? = null,
        val attachDeleteBtn: ImageButton? = null,
        val attachDownloadBtn: ImageView? = null,
        val attachProgress: ProgressBar? = null,
        val attachThumbnail: ImageView? = null
    )

    class AttachmentViewHolder(var binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)
    class GridAttachmentViewHolder(var binding: ItemAttachmentForGridBinding) : RecyclerView.ViewHolder(binding.root)
}
