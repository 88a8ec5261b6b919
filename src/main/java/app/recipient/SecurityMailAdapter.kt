/*
 * Fixed-list adapter for a security-mail summary. Position 0 uses the header view type and every
 * later position the child type, both taken from GridSpanHelper.viewType. Child rows show an
 * item's title and value, with the value tinted blue when flagged. The header holder keeps no
 * binding, so the item at position 0 is never written to any view.
 */
package app.recipient

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import grid.GridSpanHelper
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSecurityMailChildBinding
import kr.co.solvemex.office.databinding.ItemSecurityMailHeaderBinding

class SecurityMailAdapter(
  @JvmField
  val items: List<Item>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  data class Item(
    @JvmField
    val title: String = "",
    @JvmField
    val value: String = "",
    @JvmField
    val isValueColorBlue: Boolean = false,
  )

  class SecurityMailHeaderViewHolder(binding: ItemSecurityMailHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)

  class SecurityMailChildViewHolder(
    @JvmField
    val binding: ItemSecurityMailChildBinding,
  ) : RecyclerView.ViewHolder(binding.rootView)

  override fun getItemCount(): Int = items.size

  // The first row is the header, every other row is a child
  override fun getItemViewType(position: Int): Int {
    return when (position) {
      // View types come from GridSpanHelper, and onCreateViewHolder compares against the same
      // calls, so both places must stay in step.
      0 -> GridSpanHelper.viewType(1)
      else -> GridSpanHelper.viewType(2)
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]

    // Only child holders are filled in; header holders fall through and stay unchanged.
    when (viewHolder) {
      is SecurityMailChildViewHolder -> {
        viewHolder.binding.primaryText.text = item.title

        viewHolder.binding.secondaryText.run {
          text = item.value

          if (item.isValueColorBlue) {
            setTextColor(Color.parseColor("#008def"))
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Any view type other than the header one inflates a child row, so both mappings must change
    // together.
    return when (viewType) {
      GridSpanHelper.viewType(1) -> {
        val view = inflater.inflate(R.layout.item_security_mail_header, parent, false)
        val binding = ItemSecurityMailHeaderBinding(view as LinearLayout)
        return SecurityMailHeaderViewHolder(binding)
      }
      else -> {
        val view = inflater.inflate(R.layout.item_security_mail_child, parent, false)
        // Both child TextViews are required; a missing id throws with its resource name.
        val primary = ViewBindings.findChildViewById<TextView>(view, R.id.primary_text)
          ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.primary_text))
        val secondary = ViewBindings.findChildViewById<TextView>(view, R.id.secondary_text)
          ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondary_text))
        val binding = ItemSecurityMailChildBinding(view as LinearLayout, primary, secondary)
        return SecurityMailChildViewHolder(binding)
      }
    }
  }
}
