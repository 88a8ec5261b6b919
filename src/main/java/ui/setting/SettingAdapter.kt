/*
 * Shows a settings menu in a RecyclerView with three kinds of row, chosen by each item's type: 1
 * is a header, 2 is a value row, and anything else is a divider. A value row shows a title with a
 * left icon, optional right text, an arrow and a switch, and tapping it reports the position and
 * item to the listener. The adapter works on the caller's mutable list, and updateItem and
 * removeItem find rows by equality before notifying the view.
 */
package ui.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.board.model.SettingMenu
import kr.co.solvemex.office.databinding.ItemSettingDividerBinding
import kr.co.solvemex.office.databinding.ItemSettingHeaderBinding
import kr.co.solvemex.office.databinding.ItemSettingValueBinding

/**
 * Callers that change items directly must notify the adapter themselves.
 */
class SettingAdapter(val items: MutableList<SettingMenu>, @JvmField val listener: ItemChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface ItemChangeListener {
        fun onSettingChanged(position: Int, item: SettingMenu)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value picks the holder in onCreateViewHolder; for example, type 2 gives a
        // ValueViewHolder.
        return items[position].type
    }

    class HeaderViewHolder(val binding: ItemSettingHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class ValueViewHolder(val binding: ItemSettingValueBinding) : RecyclerView.ViewHolder(binding.root)
    class DividerViewHolder(binding: ItemSettingDividerBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.titleText.text = data.text
            }
            is ValueViewHolder -> {
                with(holder) {
                    // Title text
                    binding.titleText.apply {
                        text = data.text
                        // drawableLeftResId must name a real drawable, or the lookup throws. The
                        // bounds are set to the drawable's intrinsic size because
                        // setCompoundDrawables draws nothing without bounds.
                        val drawable = resources.getDrawable(data.drawableLeftResId, null)
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        this.setCompoundDrawables(drawable, null, null, null)
                    }

                    // Right text
                    binding.rightText.apply {
                        // An empty right text hides the view instead of leaving a blank gap.
                        visibility = if (data.rightText.isEmpty()) View.GONE else View.VISIBLE
                        text = data.rightText
                    }

                    // Arrow
                    binding.arrowImage.visibility = if (data.isExistRightArrow) View.VISIBLE else View.GONE

                    // Switch
                    binding.rightSwitch.apply {
                        visibility = if (data.isExistRightSwitch) View.VISIBLE else View.GONE
                        // The checked state is set on every bind because recycled holders keep the
                        // previous row's state.
                        isChecked = data.isCheckedSwitch
                    }


                    binding.root.setOnClickListener {
                        // The listener captures the position and item as they were at bind time.
                        listener.onSettingChanged(position, data)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 or 2, such as 0 or 3, falls through to a divider.
        return if (viewType == 1) {
            HeaderViewHolder(ItemSettingHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == 2) {
            ValueViewHolder(ItemSettingValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            DividerViewHolder(ItemSettingDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    fun findItemByViewType(viewType: Int): SettingMenu? {
        // Compares each item's drawableLeftResId with the argument and returns the first match, or
        // null if none matches.
        return items.find { it.drawableLeftResId == viewType }
    }

    /** Redraws the row of [item] after it was changed in place. */
    fun updateItem(item: SettingMenu) {
        // indexOf uses equality and takes the first match; an item that is not in the list does
        // nothing.
        val index = items.indexOf(item)
        if (index != -1) notifyItemChanged(index)
    }

    fun removeItem(item: SettingMenu) {
        val index = items.indexOf(item)
        if (index == -1) {
            return
        }
        items.removeAt(index)
        // The view is notified with the same index that was removed, so the rows below move up one
        // place.
        notifyItemRemoved(index)
    }


}
