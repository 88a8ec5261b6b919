/*
 * Row click listener of ApproverAdapter. Only kind 0 reaches the listener, and any other kind
 * makes the click do nothing.
 */
package app.approval.related

import android.view.View
import app.tree.TreeItem

/** A chosen approver or group row (kind 0): handed to the adapter's listener. */
class ApproverClickListener(
    private val adapter: ApproverAdapter,
    private val item: TreeItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) adapter.listener.onItemClick(item)
    }
}
