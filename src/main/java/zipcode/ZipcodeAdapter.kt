/*
 * Shows zip code search results in the platform's two-line list rows and reports a tapped result
 * through FragmentUiCallbacks.
 */
package zipcode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.network.model.setting.Item

/**
 * Zip code search results, "[zip code] road address" over the lot address; a tap hands the address
 * to the screen.
 */
class ZipcodeAdapter(@JvmField val items: MutableList<Item>, @JvmField val callbacks: FragmentUiCallbacks) :
    RecyclerView.Adapter<ZipcodeAdapter.ZipcodeViewHolder>() {

    interface FragmentUiCallbacks {
        fun returnSelectedItem(item: Item)
    }

    class ZipcodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the ids used by the platform layout inflated in onCreateViewHolder.
         */
        val address: TextView = view.findViewById(android.R.id.text1)
        val addrJibun: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ZipcodeViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ZipcodeViewHolder, position: Int) {
        val item = items[position]
        // For zipcode 12345 and address Main Road 1, the first line reads "[12345] Main Road 1".
        holder.address.text = "[${item.zipcode}] ${item.address}"
        holder.addrJibun.text = item.addrJibun
        // The listener captures the bound item, so a tap reports the result shown at bind time.
        holder.itemView.setOnClickListener { callbacks.returnSelectedItem(item) }
    }

    /**
     * items is public and mutable; a change to it shows only after the adapter is notified.
     */
    override fun getItemCount(): Int = items.size
}
