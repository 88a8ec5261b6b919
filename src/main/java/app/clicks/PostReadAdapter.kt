/*
 * RecyclerView adapter over its own copy of the reader list. setPostReaders replaces the contents
 * and redraws every row, and each row reuses the user item layout.
 */
package app.clicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemUserBinding
import kr.co.solvemex.office.network.model.board.ResponsePostReader

/**
 * The people who have read a post, one name a row, in the order the pages arrived.
 */
class PostReadAdapter : RecyclerView.Adapter<PostReadAdapter.ReaderHolder>() {
    private val readers = ArrayList<ResponsePostReader>()

    class ReaderHolder(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null clears the list. The given list is copied, so later changes to it do not show until the
     * next call.
     */
    fun setPostReaders(list: List<ResponsePostReader>?) {
        readers.clear()
        list?.let(readers::addAll)
        notifyDataSetChanged()
    }

    override fun getItemCount() = readers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReaderHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReaderHolder, position: Int) {
        // The user row layout carries a checkbox this list never uses, so it is hidden on every
        // bind.
        holder.binding.checkBox.visibility = View.GONE
        holder.binding.name.text = readers[position].name
    }
}
