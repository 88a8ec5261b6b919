/*
 * Turns approver row taps into selection updates, passing false, on the host's view model, and
 * puts the bitmap loaded for each id into its thumbnail.
 */
package app.mail.select

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.approval.related.ApproverAdapter
import app.tree.TreeItem

class ThumbnailListener(private val recyclerView: RecyclerView, private val host: ApproverSelectFragment) : ApproverAdapter.ApproverListener {
    override fun onItemClick(item: TreeItem) {
        val adapter = recyclerView.adapter
        // The tap is ignored unless the recycler's adapter is an ApproverAdapter.
        if (adapter is ApproverAdapter) {
            host.viewModel.updateSelection(item, false)
        }
    }

    override fun loadProfileImage(id: Long, thumbnail: ImageView) {
        host.viewModel.loadBitmap(id) { thumbnail.setImageBitmap(it) }
    }
}
