/*
 * Lists work places by title and address, highlighting the listener's current search text in both.
 * The caller fills the public places list and must notify the adapter itself. Each bind sets a
 * click handler that hands the bound place to the listener. The query is read from the listener on
 * every bind, so rebinding picks up a new one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWorkPlaceBinding
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

class WorkPlaceAdapter(private val listener : Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val places = arrayListOf<ResponseWorkPlace>()

    override fun getItemCount() = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WorkPlaceViewHolder(ItemWorkPlaceBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_work_place,
            parent,
                    false)), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WorkPlaceViewHolder

        val place = places[position]

        holder.binding.run {
            name.text = holder.highlightText(place.title)
            address.text = holder.highlightText(place.address)
            // Set on every bind so the handler captures the place now shown, not the one from an
            // earlier use of this holder.
            root.setOnClickListener {
                holder.listener.onPlaceClick(place)
            }
        }
    }

    class WorkPlaceViewHolder(val binding: ItemWorkPlaceBinding, @JvmField val listener: Listener) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A blank or whitespace-only query returns the text unchanged; otherwise highlightKeyword
         * marks the query within it.
         */
        fun highlightText(text : String) : CharSequence {
            var resultText : CharSequence = text
            val query = listener.getHighlightText()
            if (!query.isBlank()) {
                resultText = text.highlightKeyword(binding.root.context, query)
            }
            return resultText
        }
    }

    interface Listener {

        fun getHighlightText() : String

        fun onPlaceClick(place : ResponseWorkPlace)
    }
}
