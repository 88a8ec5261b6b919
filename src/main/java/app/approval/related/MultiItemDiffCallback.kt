package app.approval.related

import androidx.recyclerview.widget.DiffUtil
import app.board.model.MailItem
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * type picks how items are cast and compared: 0 compares line groups by groupNo, 1 compares
 * MailItem by key, and any other value compares ResponseFileOrDir by id. Items of another class
 * throw ClassCastException.
 */
class MultiItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> {
                (oldItem as ReqResApprovalLineGroup).groupNo == (newItem as ReqResApprovalLineGroup).groupNo
            }

            1 -> {
                (oldItem as MailItem).id == (newItem as MailItem).id
            }

            else -> {
                (oldItem as ResponseFileOrDir).id == (newItem as ResponseFileOrDir).id
            }
        }
    }

    /**
     * Contents are compared with the item class's equals, using the same type mapping as
     * areItemsTheSame.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> {
                (oldItem as ReqResApprovalLineGroup) == (newItem as ReqResApprovalLineGroup)
            }

            1 -> {
                (oldItem as MailItem) == (newItem as MailItem)
            }

            else -> {
                (oldItem as ResponseFileOrDir) == (newItem as ResponseFileOrDir)
            }
        }
    }
}
