/*
 * Binds a list of mixed item types as a single-choice list. MailBox items with an empty id and
 * ResponseProject items with id 0 become section headers; every other item becomes a row. For each
 * row type, the bind reduces the item and the selectedItem to string keys and passes them to
 * bindOption, which sets the text, the highlight and a RequestClickListener click handler. The
 * items, selectedItem and compareItem fields are public and mutable; a change shows only after the
 * affected rows are rebound.
 */
package app.selection

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.approval.related.RequestClickListener
import app.board.model.MailBox
import app.util3.getThemeAttr
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSelectRowBinding
import kr.co.solvemex.office.databinding.ItemSelectRowHeaderBinding
import kr.co.solvemex.office.db.model.IxvoMexAccount
import kr.co.solvemex.office.network.model.mail.ResponseSignature
import kr.co.solvemex.office.network.model.schedule.ResponseProject

/**
 * Generic picker list: rows are matched by type at bind time, and item types other than
 * IxvoMexAccount, MailBox, ResponseSignature and ResponseProject get a row with nothing bound.
 */
class SelectAdapter<T>(@JvmField var items: List<T>, @JvmField var selectedItem: T? = null, var compareItem: T? = null, var activity: Activity? = null, var colorRes: Int? = null, val listener: SelectListener<T>? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface SelectListener<T>
    {
        fun onItemSelected(item: T)
    }

    class ItemHolder(val binding: ItemSelectRowBinding): RecyclerView.ViewHolder(binding.root)
    class HeaderHolder(val binding: ItemSelectRowHeaderBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * Type 0 means a header and 1 means a row. For example, a MailBox with id "" gives 0, while a
     * ResponseProject with id 7 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            (item is MailBox && item.id.isEmpty())
                    ||(item is ResponseProject && item.id == 0L) -> {
                0
            }
            else -> {
                1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 0 gets a header holder; every other value falls through to a normal row.
        when (viewType) {
            0 -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_select_row_header, parent, false)

                val binding = ItemSelectRowHeaderBinding.bind(layout)

                return HeaderHolder(binding)
            }
        }

        val binding = ItemSelectRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when {
            item is IxvoMexAccount -> {
                val layout = (holder as? ItemHolder)?.binding?.root
                val textView = (holder as? ItemHolder)?.binding?.labelText

                // A selectedItem of another type casts to null, so a row is then marked selected
                // only if its own accountId is also null.
                bindOption(layout, textView, item, item.accountId, item.name, (selectedItem as? IxvoMexAccount)?.accountId)
            }
            item is MailBox -> {
                // The hard cast relies on getItemViewType having tested the same empty-id
                // condition and created a HeaderHolder.
                if (item.id.isEmpty()) {
                    (holder as HeaderHolder).binding.titleText.text = item.name
                } else {
                    val layout = (holder as? ItemHolder)?.binding?.root
                    val textView = (holder as? ItemHolder)?.binding?.labelText

                    // Only MailBox rows pass a compare key, so only mailboxes can get the
                    // compared-item colour.
                    bindOption(layout, textView, item, item.id, item.name, (selectedItem as? MailBox)?.id, (compareItem as? MailBox)?.id)
                }
            }
            item is ResponseSignature -> {
                val layout = (holder as? ItemHolder)?.binding?.root
                val textView = (holder as? ItemHolder)?.binding?.labelText

                bindOption(layout, textView, item, item.no, item.name, (selectedItem as? ResponseSignature)?.no)
            }
            item is ResponseProject -> {
                // Same rule as getItemViewType: project id 0 marks a header, which is why the
                // HeaderHolder cast holds.
                if (item.id == 0L) {
                    (holder as HeaderHolder).binding.let {
                        with(it) {
                            titleText.text = item.projectName

                            // The first header hides its divider, so no line is drawn above the
                            // top of the list.
                            if (position == 0) dividerView.visibility = View.GONE
                        }
                    }
                } else {
                    val layout = (holder as? ItemHolder)?.binding?.root
                    val textView = (holder as? ItemHolder)?.binding?.labelText

                    // The numeric ids become strings to fit bindOption's comparison: for example,
                    // ids 12 and 12 give "12" == "12", so the row is selected.
                    bindOption(layout, textView, item, item.id.toString(), item.projectName, (selectedItem as? ResponseProject)?.id?.toString())

                    (holder as? ItemHolder)?.binding?.iconImage?.let {
                        with(it) {
                            visibility = View.VISIBLE
                            // The project's colour resource is resolved through the theme and
                            // tinted onto the icon, which is made visible only for project rows.
                            backgroundTintList = ColorStateList.valueOf(context.getThemeAttr(item.getColorResId(context)))
                        }
                    }
                }
            }
        }
    }

    /**
     * layout and textView are null when the holder is not an ItemHolder; the text part and the
     * click part are then each skipped.
     */
    fun bindOption(layout: View?, textView: TextView?, item: T, id: String?, name: String?, selectedId: String?, compareId: String? = null) {
        textView?.let {
            with(it) {
                text = name
                // Keys are compared as nullable strings with ==, so two null keys count as equal.
                // The resulting isSelected drives both the colour and the typeface below.
                isSelected = id == selectedId

                // color resources: selected, matches the compared item, default
                setTextColor(context.getThemeAttr(
                    when {
                        // Selection is checked before comparison. For example, with id "5",
                        // selectedId "5" and compareId "5", the row gets the selected colour, not
                        // the compare colour.
                        isSelected -> R.color.common_solvemex_blue
                        compareId == id -> R.color.textColorBlue
                        else -> R.color.textColorPrimary
                    }
                ))

                typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        // The whole row, not just the text, takes the click, and the listener gets this adapter
        // and the bound item.
        layout?.setOnClickListener(RequestClickListener(this, item, 2))
    }
}
