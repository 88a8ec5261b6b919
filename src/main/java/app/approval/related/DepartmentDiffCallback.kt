/*
 * Lets the department ListAdapter diff its lists: entries with the same nodeId count as the same
 * row, and equality of the whole object decides whether that row is rebound.
 */
package app.approval.related

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment

/**
 * DiffUtil Callback for viewable departments.
 */
class DepartmentDiffCallback : DiffUtil.ItemCallback<ResponseDocumentViewableDepartment>() {
    override fun areItemsTheSame(
        oldItem: ResponseDocumentViewableDepartment,
        newItem: ResponseDocumentViewableDepartment
    ): Boolean = oldItem.nodeId == newItem.nodeId

    override fun areContentsTheSame(
        oldItem: ResponseDocumentViewableDepartment,
        newItem: ResponseDocumentViewableDepartment
    ): Boolean = oldItem == newItem
}
