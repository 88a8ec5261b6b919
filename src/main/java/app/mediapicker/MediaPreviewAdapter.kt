/*
 * Lists media items with a checkbox each, backed by a mutable list of selected ids that the owner
 * reads back. Each bind sets the check from that list, loads a missing bitmap once, and wires a
 * click that edits the list and reports the new count through MediaPreviewListener.
 */
package app.mediapicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemMediaPreviewBinding
import app.board.model.Media

class MediaPreviewAdapter(
    val selectedIds: MutableList<Long>,
    val listener: MediaPreviewListener
) : ListAdapter<Media, RecyclerView.ViewHolder>(MediaDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MediaPreviewViewHolder
        val item = getItem(position)

        vh.binding.checkBox.apply {
            isChecked = selectedIds.contains(item.id)
            setOnClickListener {
                // The checkbox has already toggled when this runs, so isChecked is the new state;
                // in single mode the list is cleared first, leaving only this id.
                if (isChecked) {
                    if (!listener.isAllowMultiple()) selectedIds.clear()
                    selectedIds.add(item.id)
                } else {
                    selectedIds.remove(item.id)
                }
                // Rebinds every row so that checks cleared in single mode disappear from the other
                // items.
                notifyDataSetChanged()
                listener.onSelectionChanged(selectedIds.size, itemCount)
            }
        }

        vh.binding.imageView.apply {
            // The bitmap is cached on the item, so only a null bitmap is loaded, chosen by
            // mimeType; a type with neither "video" nor "image" stays null and shows nothing.
            if (item.bitmap == null)
                item.bitmap = when {
                    item.mimeType.contains("video", false) -> com.google.gson.internal.k_2.k(item.uri, context)
                    item.mimeType.contains("image", false) -> com.google.gson.internal.k_2.h(item.uri, context)
                    else -> null
                }

            setImageBitmap(item.bitmap)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MediaPreviewViewHolder(
            ItemMediaPreviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class MediaPreviewViewHolder(val binding: ItemMediaPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface MediaPreviewListener {
        fun isAllowMultiple(): Boolean
        fun onSelectionChanged(selectedSize: Int, maxSize: Int)
    }
}
