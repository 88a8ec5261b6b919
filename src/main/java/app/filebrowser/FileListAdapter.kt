/*
 * Draws drive entries through a ListAdapter, whose FileDiff matches rows by id and rebinds them
 * when an item changes. Each bind reads the selection mode from the listener, OfficeApp's download
 * list and selectedItems. Taps go back through FileListListener, while the check and star boxes
 * use their own listener classes. FileViews holds each row's views, so bind does no lookups.
 */
package app.filebrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.approval.related.ApprovalItemClickListener
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * Rows of the drive list; the grid layout manager's span count gives one or two columns.
 * selectedItems holds the checked rows while the list is in selection mode.
 */
class FileListAdapter(
    val layoutManager: GridLayoutManager,
    val listener: FileListListener
) : ListAdapter<ResponseFileOrDir, FileListAdapter.FileViewHolder>(FileDiff) {

    /**
     * The check state is set from this list, matched by id, only during bind, so a change shows
     * once the row is bound again.
     */
    @JvmField
    val selectedItems = ArrayList<ResponseFileOrDir>()

    /**
     * Implemented by the screen. isSelectionMode is asked on every bind and on every row tap, so
     * it must reflect the current mode.
     */
    interface FileListListener {
        fun onDirClick(dir: ResponseFileOrDir)
        fun onFileClick(file: ResponseFileOrDir)
        fun onMoreClick(item: ResponseFileOrDir)
        fun onItemCheckedChange(item: ResponseFileOrDir?, checked: Boolean)
        fun onSelectionChanged(selected: Int, total: Int)
        fun isSelectionMode(): Boolean
    }

    /**
     * Looked up once in onCreateViewHolder and reused by every bind of that holder.
     */
    class FileViews(
        val rootView: View,
        val check: CheckBox,
        val icon: ImageView,
        val title: TextView,
        val date: TextView,
        val progress: ProgressBar,
        val star: ImageButton,
        val more: ImageButton
    )

    class FileViewHolder(val views: FileViews) : RecyclerView.ViewHolder(views.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        /**
         * Inflated without attaching; RecyclerView adds the row itself.
         */
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_file_list, parent, false)
        return FileViewHolder(
            FileViews(
                root, root.findViewById(R.id.file_check), root.findViewById(R.id.file_icon),
                root.findViewById(R.id.file_title), root.findViewById(R.id.file_date),
                root.findViewById(R.id.file_progress), root.findViewById(R.id.file_star),
                root.findViewById(R.id.file_more)
            )
        )
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = getItem(position)
        val views = holder.views
        // Read once per bind for visibility; the row tap asks again, so a mode change after
        // binding still takes effect.
        val selectionMode = listener.isSelectionMode()

        views.icon.setImageResource(item.getIconResourceId())
        views.title.text = item.title
        views.date.text = item.makeDateText(views.rootView.context)

        // 다운로드 중인 파일은 진행률 표시
        val downloading = OfficeApp.downloadingFiles.any { it.id == item.id }
        views.progress.visibility = if (downloading) View.VISIBLE else View.GONE
        views.progress.progress = item.downloadSize

        // Uploading items never show a check box, even in selection mode.
        views.check.visibility = if (selectionMode && !item.isUploading) View.VISIBLE else View.GONE
        views.check.isChecked = selectedItems.any { it.id == item.id }
        // Listeners are set anew on every bind, so a recycled row never keeps a previous item's
        // handler.
        views.check.setOnClickListener(ApprovalItemClickListener(this, item, 1))

        // 휴지통/격리 항목과 업로드 중인 항목에는 즐겨찾기와 메뉴가 없다
        val plain = !item.isUploading && !item.isTrash && !item.isQuarantined && item.deletedAt == null
        // A non-null deletedAt also hides the star, even when the item is not flagged as trash.
        views.star.visibility = if (plain) View.VISIBLE else View.GONE
        views.star.setImageResource(R.drawable.ic_star_outline)
        // The image stays the same, and the starred state is carried by isSelected alone.
        views.star.isSelected = item.isStar
        views.star.setOnClickListener(ShareItemClickListener(this, views, item))
        // Hidden during selection mode and for uploads.
        views.more.visibility = if (!item.isUploading && !selectionMode) View.VISIBLE else View.GONE
        views.more.setImageResource(R.drawable.ic_more)
        views.more.setOnClickListener { listener.onMoreClick(item) }

        // The order matters. Uploads ignore taps first, then selection mode turns a tap into a
        // check toggle through the box's own listener, and only after that do folders and files
        // open.
        views.rootView.setOnClickListener {
            when {
                item.isUploading -> Unit
                listener.isSelectionMode() -> views.check.performClick()
                item.isDir -> listener.onDirClick(item)
                else -> listener.onFileClick(item)
            }
        }
    }

    object FileDiff : DiffUtil.ItemCallback<ResponseFileOrDir>() {
        /**
         * The same id means the same row, so DiffUtil updates or moves it instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: ResponseFileOrDir, newItem: ResponseFileOrDir) = oldItem.id == newItem.id
        /**
         * Rows are rebound whenever the item's equals reports a difference.
         */
        override fun areContentsTheSame(oldItem: ResponseFileOrDir, newItem: ResponseFileOrDir) = oldItem == newItem
    }
}
