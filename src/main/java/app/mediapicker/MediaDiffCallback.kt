package app.mediapicker

import androidx.recyclerview.widget.DiffUtil
import app.board.model.Media

/**
 * Items count as the same when their ids match; their contents count as equal only when the whole
 * objects are equal.
 */
class MediaDiffCallback : DiffUtil.ItemCallback<Media>() {
    // Compares the whole items
    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
        return oldItem == newItem
    }

    // Compares only the media ids
    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
        return oldItem.id == newItem.id
    }
}
