/*
 * Shows Checkable items as list rows, inflated from item_checkable. The row whose id equals
 * selectedItem's id is highlighted with the primary color, bold text and a visible icon. Each
 * row's click goes through ItemClickListener, which gets the listener, the item and this adapter.
 */
package solvatra

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.goneIfVisible
import app.util3.showIfHidden
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemCheckableBinding

class CheckableAdapter<T: Checkable>(
    private val items: List<T>,
    @JvmField
    var selectedItem: T?,
    private val listener: ItemSelectListener<T>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        @Suppress("UNCHECKED_CAST")
        val vh = holder as ViewHolder<T>
        val item = items[position]
        vh.binding.apply {
            // The listener is set on every bind, so a recycled row always reports its current
            // item.
            root.setOnClickListener(ItemClickListener(listener, item, this@CheckableAdapter))
            labelText.text = item.title

            // Items are compared by id rather than by reference. A null selectedItem gives a null
            // id, so no row is highlighted.
            if (item.id == selectedItem?.id) {
                labelText.setTextColor(root.context.getColor(R.color.colorPrimary))
                labelText.typeface = Typeface.DEFAULT_BOLD
                iconImage.showIfHidden()
            } else {
                labelText.setTextColor(root.context.getColor(R.color.textColorPrimary))
                labelText.typeface = Typeface.DEFAULT
                iconImage.goneIfVisible()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemCheckableBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checkable, parent, false))
        return ViewHolder<T>(binding)
    }

    class ViewHolder<T: Checkable> (val binding: ItemCheckableBinding): RecyclerView.ViewHolder(binding.root)
}
