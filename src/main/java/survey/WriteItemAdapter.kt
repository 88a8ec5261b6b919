/*
 * Lists editable survey answer texts, one numbered edit field per entry of items. Each bind fills
 * the field from items and attaches an ItemTextWatcher, which writes edits back into items and
 * calls listener.onItemsChanged.
 */
package survey

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSurveyWriteBinding

class WriteItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<String>()
    var listener: SurveyWriteListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WriteViewHolder
        val text = items[position]
        val watcher = ItemTextWatcher(this, holder)
        with(holder.binding) {
            // Labels are 1-based: position 0 shows "1".
            label.text = holder.adapterPosition.inc().toString()
            editText.setText(text)
            // Added after setText, so filling the field here does not send this bind's own watcher
            // back into items.
            editText.addTextChangedListener(watcher)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_survey_write, parent, false)
        return WriteViewHolder(ItemSurveyWriteBinding.bind(v))
    }

    class WriteViewHolder(val binding: ItemSurveyWriteBinding) : RecyclerView.ViewHolder(binding.root)
}
