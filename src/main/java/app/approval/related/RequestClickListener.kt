package app.approval.related

import android.view.View
import app.selection.SelectAdapter

/**
 * Click on a row that stands for one item. Kind 2 is a [SelectAdapter] row: the item becomes the
 * adapter's selection, the rows are redrawn and the adapter's listener, if any, is told.
 */
class RequestClickListener(
    private val owner: Any,
    private val item: Any?,
    private val kind: Int
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (owner as SelectAdapter<Any?>).run {
                selectedItem = item
                notifyDataSetChanged()
                listener?.onItemSelected(item)
            }
        }
    }
}
