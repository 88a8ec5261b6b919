/*
 * Lists the departments allowed to view a document, diffed by nodeId through
 * DepartmentDiffCallback, with a remove button on each row. The button is visible only when the
 * adapter was built as editable and the listener does not report removal as locked. Otherwise it
 * is INVISIBLE, which keeps its space so the row layout does not shift. Clicks go to
 * DepartmentClickListener with kind 0 and the bound department.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemViewableDepartmentBinding
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment

/**
 * ListAdapter for displaying viewable departments.
 */
class ViewableDepartmentAdapter(
    val editable: Boolean,
    val listener: DepartmentActionListener
) : ListAdapter<ResponseDocumentViewableDepartment, ViewableDepartmentAdapter.DepartmentViewHolder>(DepartmentDiffCallback()) {

    class DepartmentViewHolder(val binding: ItemViewableDepartmentBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder =
        DepartmentViewHolder(
            ItemViewableDepartmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.binding.departmentName.text = item.nodeName

            // Remove button is shown only when editable and removal is not locked
            holder.binding.button.apply {
                visibility = if (!listener.isRemovalLocked && editable) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                setOnClickListener(DepartmentClickListener(this@ViewableDepartmentAdapter, item, 0))
            }
        }
    }

    /**
     * A lambda can implement this interface for onRemove; it then keeps isRemovalLocked false, so
     * editable alone decides whether the button shows.
     */
    fun interface DepartmentActionListener {
        fun onRemove(department: ResponseDocumentViewableDepartment)

        val isRemovalLocked: Boolean
            get() = false
    }
}
