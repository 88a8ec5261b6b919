/*
 * Shows media items at a fixed row height with a checkbox each, and keeps the chosen Media objects
 * in selectedItems, matched by id. Checkbox clicks edit that list and report the count; tapping
 * the image hands the position and the same list to the listener so it can open a preview.
 */
package app.mediapicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemMediaBinding
import app.board.model.Media

class MediaSelectAdapter(
    private val itemHeight: Int,
    val listener: MediaSelectListener
) : ListAdapter<Media, RecyclerView.ViewHolder>(MediaDiffCallback()) {
    @JvmField
    val selectedItems: ArrayList<Media> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MediaSelectViewHolder
        val item = getItem(position)

        // Every bind replaces the inflated height with itemHeight, so each row matches it.
        vh.binding.root.layoutParams.height = itemHeight
        vh.binding.root.requestLayout()

        with(vh.binding.checkBox) {
            // Matched by id rather than by equality, so a changed Media with the same id stays
            // checked.
            isChecked = selectedItems.any { it.id == item.id }
            setOnClickListener {
                // 하나만 고를 수 있으면 다른 선택을 지운다
                if (isChecked) {
                    if (!listener.isAllowMultiple()) selectedItems.clear()
                    selectedItems.add(item)
                } else {
                    // Removes by id, so every entry with this id is dropped.
                    selectedItems.removeAll { it.id == item.id }
                }
                notifyDataSetChanged()
                listener.onSelectionChanged(selectedItems.size, itemCount)
            }
        }
        vh.binding.imageView.apply {
            setImageBitmap(item.bitmap)
            // The list passed is the live selectedItems itself, and position is the one captured
            // at bind time.
            setOnClickListener { listener.openPreview(position, selectedItems) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MediaSelectViewHolder(
            ItemMediaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class MediaSelectViewHolder(val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root)

    interface MediaSelectListener {
        fun isAllowMultiple(): Boolean
        fun onSelectionChanged(selectedSize: Int, maxSize: Int)
        fun openPreview(index: Int, selectedItems: ArrayList<Media>)
    }
}
