/*
 * Shows shared posts in a RecyclerView. Each row shows the post's writer, board name and creation
 * time, and renders the post's HTML content in a preview web view. Taps on the preview container
 * are passed to the listener, which must be set before any row is bound.
 */
package app.board.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemSharedPostBinding
import kr.co.solvemex.office.network.model.board.SharedPost

class SharedPostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position, and the adapter itself never calls notify, so
     * callers that change it must notify.
     */
    val items = ArrayList<SharedPost>()
    var listener: SharedPostClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSharedPostBinding.inflate(inflater, parent, false)
        return SharedPostHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates SharedPostHolder.
        val vh = holder as SharedPostHolder
        val item = items[position]
        // Binding throws when no listener is set.
        val click = listener ?: throw IllegalArgumentException("Listener 를 선언하지 않았습니다.")
        with(vh.binding) {

            writer.text = item.user
            board.text = item.convertBoardName()
            writtenAt.text = item.createdAt
            previewContainer.setOnClickListener { click.onPostClick(item) }

            // Wraps the post HTML with a viewport tag, zero margins, forced word breaking and a
            // dark-mode colour override, then adds trailing line breaks.
            val content = String.format(
                "<meta name='viewport' content='width=device-width' /> <style>html,body{padding: 0;margin:0;} body{word-wrap:break-word;word-break:break-all;} @media (prefers-color-scheme: dark) { * { background-color: #222326 !important;color: white !important; } }</style>%s<br><br><br>",
                item.content
            )
            vh.binding.preview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    class SharedPostHolder(val binding: ItemSharedPostBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ZERO = 0
        }
    }
}
