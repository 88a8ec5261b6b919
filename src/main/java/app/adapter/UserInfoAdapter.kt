/*
 * Read-only adapter that turns label/value pairs into one plain text row each.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Detail rows of the user info screen, one "label: value" line each.
 */
class UserInfoAdapter : RecyclerView.Adapter<UserInfoAdapter.RowHolder>() {

    /**
     * Label first, value second, in display order; an empty list shows no rows.
     */
    var rows: List<Pair<String, String>> = emptyList()

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The cast relies on simple_list_item_1 having a TextView root; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // For example ("Team", "Sales") shows as "Team: Sales".
        holder.text.text = rows[position].let { "${it.first}: ${it.second}" }
    }

    override fun getItemCount(): Int = rows.size
}
