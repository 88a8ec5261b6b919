/*
 * RecyclerView adapter that owns a contact list and a separate selection list. submitList replaces
 * the rows and remaps the selection by id, and addItems appends rows. Row taps toggle the
 * selection or open the contact, depending on what the listener says about selection mode. With no
 * listener the adapter always selects and long presses are not consumed.
 */
package app.contact.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.Contact

/**
 * Rows of contacts. With a [listener] (the contact list) a tap opens the contact, a long tap its
 * menu, and taps select while the screen is in selection mode; without one (picking recipients)
 * every tap selects.
 */
class ContactAdapter @JvmOverloads constructor(
    initial: List<Contact> = emptyList(),
    val listener: SelectionChangeListener? = null,
) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    /**
     * Three-argument constructor that ignores the Int and behaves like the two-argument one.
     */
    constructor(initial: List<Contact>, listener: SelectionChangeListener?, unused: Int) : this(initial, listener)

    /**
     * Rows are read from this list by position, so any change made to it from outside needs a
     * matching notify call.
     */
    @JvmField
    val contacts = ArrayList(initial)

    interface SelectionChangeListener {
        fun showContactDetail(contact: Contact)
        fun showContactMenu(item: Contact)
        fun isTrashTab(): Boolean
        fun isStarTab(): Boolean
        fun isHighlightEnabled(): Boolean
        fun isSelectionMode(): Boolean
        fun onPositionChanged(position: Int, total: Int)
    }

    /** The selected rows, in the order they were picked. */
    val selected = ArrayList<Contact>()

    /**
     * Returns a copy, so callers can change it without touching the selection.
     */
    val selectedContacts: ArrayList<Contact> get() = ArrayList(selected)

    fun submitList(list: List<Contact>) {
        contacts.clear()
        contacts.addAll(list)
        // a reload brings new rows: the selection keeps the same contacts, as the new rows
        val kept = selected.mapNotNull { old -> list.firstOrNull { it.id == old.id } }
        selected.clear()
        selected.addAll(kept)
        notifyDataSetChanged()
    }

    /**
     * The selection is left untouched and only the added range is notified; 20 rows plus 10
     * notifies positions 20 to 29.
     */
    fun addItems(list: List<Contact>) {
        val start = contacts.size
        contacts.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * A null listener makes this always true.
     */
    private fun isSelecting() = listener?.isSelectionMode() ?: true

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        holder.name.text = contact.name
        // Shows the first non-blank of email, phone and company, else an empty string.
        holder.info.text = listOfNotNull(contact.email, contact.phone, contact.company).firstOrNull { it.isNotBlank() } ?: ""
        holder.star.visibility = if (contact.isStarred()) View.VISIBLE else View.GONE
        holder.check.visibility = if (isSelecting()) View.VISIBLE else View.GONE
        // The checked state is recomputed from selected on every bind, because row views are
        // reused.
        holder.check.isChecked = contact in selected
        // The lambda captures this bind's contact and is replaced on each rebind.
        holder.itemView.setOnClickListener {
            if (isSelecting()) {
                // remove returns false when the contact was not selected, so one line toggles it:
                // a first tap adds it, a second tap removes it.
                if (!selected.remove(contact)) selected.add(contact)
                // bindingAdapterPosition gives the row's current position, which may differ from
                // the one it was bound at.
                notifyItemChanged(holder.bindingAdapterPosition)
                // onPositionChanged receives the selected count and the row count, e.g. 3 and 50.
                listener?.onPositionChanged(selected.size, contacts.size)
            } else {
                listener?.showContactDetail(contact)
            }
        }
        holder.itemView.setOnLongClickListener {
            listener?.showContactMenu(contact)
            // The long press counts as consumed only when a listener exists.
            listener != null
        }
    }

    /**
     * Looks each row view up once per holder, so binds reuse the found views.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.contact_item_check)
        val name: TextView = view.findViewById(R.id.contact_item_name)
        val info: TextView = view.findViewById(R.id.contact_item_info)
        val star: ImageView = view.findViewById(R.id.contact_item_star)
    }
}
