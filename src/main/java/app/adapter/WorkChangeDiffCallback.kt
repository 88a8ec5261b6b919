/*
 * Tells a ListAdapter whether two entries are the same item by id, and whether their content is
 * unchanged by equality, for one of two entry types chosen by mode.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.board.model.Comment
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkCheckRequestDocument

// mode 0 compares work change items, any other mode compares comments
class WorkChangeDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {

        // Each branch casts both items, so a list whose entries do not match the chosen mode
        // throws ClassCastException.
        return if (mode == 0) {
            oldItem as ResponseChangeWorkCheckRequestDocument.Content.WorkData == newItem as ResponseChangeWorkCheckRequestDocument.Content.WorkData
        } else {
            oldItem as Comment == newItem as Comment
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (mode == 0) {
            (oldItem as ResponseChangeWorkCheckRequestDocument.Content.WorkData).id == (newItem as ResponseChangeWorkCheckRequestDocument.Content.WorkData).id
        } else {
            (oldItem as Comment).id == (newItem as Comment).id
        }
    }
}
