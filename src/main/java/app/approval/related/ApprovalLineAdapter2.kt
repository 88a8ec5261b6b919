/*
 * Shows approval line groups as a list where each row has a title from the group's approval type
 * and a nested grid drawn by TimelineUserAdapter. The selected user number is given to each nested
 * adapter at bind time. So selectUserByNo works by storing the new number and rebinding only the
 * rows whose display changes, while setGroups swaps the whole list and rebinds every row.
 */
package app.approval.related

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemReadApprovalLineBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup

/**
 * The setter gets another JVM name because the generated setGroups(List) would clash with the
 * setGroups method below, which also notifies.
 */
class ApprovalLineAdapter2(
    @set:JvmName("assignGroups") var groups: List<ReqResApprovalLineGroup>,
    var selectedUserNo: Long?,
    val listener: TimelineUserAdapter.TimelineUserListener
) : Adapter<ViewHolder>() {

    class ApprovalLineViewHolder(val binding: ItemReadApprovalLineBinding) : ViewHolder(binding.root)

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ApprovalLineViewHolder(
            ItemReadApprovalLineBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_read_approval_line, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder !is ApprovalLineViewHolder) return
        val data = groups[position]
        // Groups without an approval type show no title or users; a recycled holder is cleared.
        val type = data.approvalType ?: run {
            holder.binding.titleText.text = null
            holder.binding.recyclerView.adapter = null
            return
        }

        holder.binding.titleText.setText(type.nameResId)

        val recycler = holder.binding.recyclerView
        // minCount sets both the column count and the nested viewType: a minCount of 1 gives one
        // column of full timeline rows, and any other value gives a grid of name-only cells.
        recycler.layoutManager = GridLayoutManager(recycler.context, type.minCount)
        // A new nested adapter is built on every bind, so it always carries the current
        // selectedUserNo.
        recycler.adapter = TimelineUserAdapter(data.approvalUsers, type, type.minCount, selectedUserNo, listener)
    }

    fun selectUserByNo(userNo: Long) {
        // only the first group containing the user is refreshed
        var selectedGroupIndex = -1
        // Looked up before selectedUserNo is replaced, so this is the group of the old selection,
        // or -1 if no group holds it.
        val previousGroupIndex = groups.indexOfFirst { group -> group.approvalUsers?.any { it.officeUserNo == selectedUserNo } == true }
        groups.forEachIndexed { index, group ->
            if (selectedGroupIndex < 0 && group.approvalUsers?.any { it.officeUserNo == userNo } == true) {
                selectedGroupIndex = index
                selectedUserNo = userNo
                // This return only moves on to the next group; the index check above is what keeps
                // the first match.
                return@forEachIndexed
            }
        }

        if (selectedGroupIndex >= 0) {
            // Only the new and the old group are rebound; a user found in no group leaves selectedUserNo
            // unchanged and notifies nothing.
            if (previousGroupIndex >= 0 && previousGroupIndex != selectedGroupIndex) notifyItemChanged(previousGroupIndex)
            notifyItemChanged(selectedGroupIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGroups(approvalLineGroups: List<ReqResApprovalLineGroup>) {
        groups = approvalLineGroups
        notifyDataSetChanged()
    }

}
