/*
 * Renders one month's work requests and passes each tap back as the whole request object. The
 * owner fills the public requests list and then notifies. Each row shows the request title and a
 * status label whose text and color come from the request itself.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.getThemeAttr
import kr.co.solvemex.office.databinding.ItemWorkRequestBinding
import kr.co.solvemex.office.network.model.hr.ResponseWorkRequest

class WorkRequestAdapter(private val listener: OnRequestClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val requests = ArrayList<ResponseWorkRequest>()

    interface OnRequestClickListener {
        fun onRequestClick(request: ResponseWorkRequest)
    }

    class RequestViewHolder(
            val binding: ItemWorkRequestBinding,
            listener: OnRequestClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_ID = 0
        }

        var request: ResponseWorkRequest? = null

        init {
            // Reads the holder's current request at tap time, so a recycled holder reports the row
            // it now shows and a tap before any bind is ignored.
            binding.root.setOnClickListener {
                request?.let { listener.onRequestClick(it) }
            }
        }

    }

    override fun getItemCount() = requests.size

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder = RequestViewHolder(
            ItemWorkRequestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            ),
            listener
    )

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, idx: Int) {
        val holder = viewHolder as? RequestViewHolder ?: return
        val request = requests[idx]
        holder.request = request

        holder.binding.date.text = request.title
        holder.binding.title.apply {
            val resId = request.stringResIdWithStatus
            // A resource id of 0 means there is no status text, which gives an empty label.
            // Otherwise every space is removed from the string.
            text = if (resId != 0) context.getString(resId).replace(" ", "") else ""
            setTextColor(context.getThemeAttr(request.textColorWithStatus))
        }
    }

}
