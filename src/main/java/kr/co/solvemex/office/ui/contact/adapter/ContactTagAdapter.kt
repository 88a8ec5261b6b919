/*
 * A tag picker: each bind shows a row as checked when its tag is in tags, and each click flips
 * that tag's membership and rebinds the row.
 */
package kr.co.solvemex.office.ui.contact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemContactTagBinding
import kr.co.solvemex.office.db.model.ContactTag

/**
 * Tag rows to pick from; a tap checks or unchecks a tag, and [tags] holds the checked ones,
 * starting with [selected] (matched by id).
 */
class ContactTagAdapter(private val items: List<ContactTag>, selected: List<ContactTag>) :
    RecyclerView.Adapter<ContactTagAdapter.ViewHolder>() {

    /**
     * Built from items, not from selected, so it holds the list's own objects and drops selected
     * tags that are absent from items.
     */
    val tags: MutableList<ContactTag> = items.filter { item -> selected.any { it.id == item.id } }.toMutableList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemContactTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = items[position]
        holder.binding.nameText.text = tag.name
        holder.binding.root.isSelected = tags.any { it.id == tag.id }
        holder.binding.root.setOnClickListener {
            // removeAll returns true when it took the tag out; otherwise the tag was unchecked and
            // is added, so each click toggles.
            if (!tags.removeAll { it.id == tag.id }) tags.add(tag)
            // bindingAdapterPosition is the row's current position, not the one it was bound at.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(val binding: ItemContactTagBinding) : RecyclerView.ViewHolder(binding.root)
}
