/*
 * Shows a fixed array of suggestion strings in a RecyclerView, pairing each with the listener's
 * current text and reporting taps by position. getText is read again on every bind, so each row
 * shows the text as it was when that row was last bound.
 */
package app.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemAutoCompletedSearchBinding

class SearchAdapter (
    val items: Array<String>,
    @JvmField val listener: SearchListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SearchListener {
        fun onItemClick(position: Int)
        fun getText(): String
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SearchViewHolder
        val item: String = items[position]

        vh.binding.secondaryText.text = item
        vh.binding.primaryText.text = listener.getText()
        // A new listener is made on each bind so it carries this row's position.
        vh.binding.root.setOnClickListener(SearchItemClickListener(
            this,
            position
        ))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAutoCompletedSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchViewHolder(binding)
    }

    class SearchViewHolder(var binding: ItemAutoCompletedSearchBinding) : RecyclerView.ViewHolder(binding.root)
}
