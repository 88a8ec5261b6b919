/*
 * Shows address suggestions as rows of name and email, with the query text highlighted. Rows can
 * be Contact or ResponseAutoCompleteAddress items. items and query are public vars, so callers can
 * swap them before a redraw. Each row's click goes to a RelatedItemClickHandler built from the
 * item and this adapter.
 */
package app.mail3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.approval.related.RelatedItemClickHandler
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import kr.co.solvemex.office.databinding.ItemAutoCompletedMailAddressBinding
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.network.model.mail.ResponseAutoCompleteAddress

class AddressSuggestionAdapter(
    var items: List<*>?,
    var query: String,
    val listener: AddressClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAutoCompletedMailAddressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items must be non-null before binding; a null list throws here and in getItemCount.
        val item = items!![position]

        holder as AddressViewHolder

        // An item of any other type binds an empty row text.
        val name = if (item is Contact) {
            item.name + " " + item.email
        } else if (item is ResponseAutoCompleteAddress) {
            item.name + " " + item.email
        } else ""

        holder.binding.run {
            // query is read at bind time, so changing it affects only rows bound afterwards.
            this.rootTextView.text = name.highlightKeyword(this.rootTextView.context, query)
            this.rootTextView.setOnClickListener(
                RelatedItemClickHandler(
                    item,
                    this@AddressSuggestionAdapter,
                    1
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * The row's root view is the text view itself, so the holder has no wrapping layout.
     */
    class AddressViewHolder(var binding: ItemAutoCompletedMailAddressBinding
    ) : RecyclerView.ViewHolder(binding.rootTextView)

    interface AddressClickListener {
        fun onAddressSelected(`object`: Any?)
    }
}
