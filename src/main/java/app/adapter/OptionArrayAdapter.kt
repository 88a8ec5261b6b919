/*
 * Adapts a list of NamedCode entries for an ArrayAdapter-backed view. It can append an extra entry
 * at the end, or substitute a single placeholder entry when the list is empty. The companion
 * builds the backing list once, at construction. getCount then hides the trailing extra entry, and
 * getView colors the placeholder and the extra entry by comparing each row's label text with those
 * two strings.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.hr.NamedCode
import kr.co.solvemex.office.R

class OptionArrayAdapter(
    context: Context,
    items: List<NamedCode>,
    private val extraValue: String?,
    private val emptyValue: String?,
    private val showIcon: Boolean
) : ArrayAdapter<NamedCode>(context, R.layout.item_option_array, buildItems(items, extraValue, emptyValue)) {

    companion object {
        private const val ID_EXTRA  = -1_000_000
        private const val ID_EMPTY  = -1_000_001

        /**
         * An empty input gives one placeholder entry when emptyValue is set and no entries
         * otherwise, and extraValue is then ignored. A non-empty input [A, B] with extraValue "X"
         * becomes [A, B, X].
         */
        private fun buildItems(items: List<NamedCode>, extraValue: String?, emptyValue: String?): List<NamedCode> {
            val items2 = when {
                items.isEmpty() -> when(emptyValue) {
                    null -> null
                    else -> listOf(NamedCode(ID_EMPTY, emptyValue))
                } ?: emptyList()
                extraValue == null -> items
                else -> items.toMutableList() + NamedCode(ID_EXTRA, extraValue)
            }
            return items2
        }
    }

    override fun getCount(): Int {
        val count = super.getCount()
        // A lone placeholder is still counted so that it shows. For example, [A, B, X] with
        // extraValue set falls through below and reports 2, hiding X.
        if (count == 1 && getItem(0)?.name == emptyValue) {
            return count
        }
        // The extra entry is appended last and kept out of the visible count
        return if (extraValue != null && count > 0) { count - 1 } else { count }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val label: TextView = view.findViewById(R.id.label)
        if (showIcon == false) {
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        when(label.text) {
            emptyValue -> {
                label.setTextColor(context.getColor(R.color.dontUseString))
                view.setOnClickListener(null)
            }
            extraValue -> label.setTextColor(context.getColor(R.color.dontUseString))
            else -> label.setTextColor(context.getColor(R.color.textColor))
        }
        return view
    }


}
