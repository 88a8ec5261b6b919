/*
 * Shows approval-line users in a RecyclerView with one checkbox per row and keeps the checked
 * users in selected. Checkbox clicks go to ActionClickListener with kind 0, which edits selected
 * and calls listener.onSelectionCountChanged; this adapter only reads selected when binding. With
 * exactly one user, that user starts out selected and its checkbox is hidden, so the single
 * approver is chosen without a tap.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.approval.ActionClickListener2
import kr.co.solvemex.office.databinding.ItemAfterApprovalUserBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * Adapter for selecting approval line users with checkboxes.
 */
class ApprovalUserAdapter(
    val users: List<ReqResApprovalLineUser>,
    val listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectionListener {
        fun onSelectionCountChanged(count: Int)
    }

    /**
     * Filled once at construction: a single user is preselected, while zero users or two or more
     * leave it empty.
     */
    val selected = ArrayList<ReqResApprovalLineUser>().apply {
        if (users.size == 1) addAll(users)
    }

    class ApprovalUserViewHolder(val binding: ItemAfterApprovalUserBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ApprovalUserViewHolder -> {
                val user = users[position]
                // Check if user is selected
                val isSelected = selected.contains(user)

                // Checkbox for selection
                holder.binding.checkBox.apply {
                    this.isChecked = isSelected
                    // Hidden only in the one-user case, which matches the preselection above, so
                    // that user cannot be unchecked.
                    this.visibility = if (itemCount == 1) View.GONE else View.VISIBLE
                    setOnClickListener(ActionClickListener(this@ApprovalUserAdapter, user, 0))
                }
                // User information
                holder.binding.nameText.text = user.userName
                // Joins position and node name with a space, so "Manager" and "Sales" give
                // "Manager Sales", while an empty position gives just "Sales".
                holder.binding.positionText.text = buildString {
                    val pos = user.position
                    append(pos)
                    if (pos.isEmpty()) {
                        append("")  // No space if position is empty
                    } else {
                        append(" ")
                    }
                    append(user.nodeName)
                }

                holder.binding.root.setOnClickListener(ActionClickListener2(holder, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ApprovalUserViewHolder(ItemAfterApprovalUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
