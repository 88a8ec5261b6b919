/*
 * Shows the chosen approvers as user or group chips from a LinkedHashMap keyed by Long, in reverse
 * insertion order so the most recently added item appears first. getItemViewType and
 * onBindViewHolder both index into the reversed values, so the view type picked for a position
 * matches the item bound there. Items whose viewType equals the item_tree_child layout id become
 * user chips with a profile image loaded through the listener; every other viewType becomes a
 * group chip. Each row's click goes to ApproverClickListener with kind 0.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.tree.TreeItem
import app.util4.ViewUtils.dpToPxTruncated
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSelectApproverGroupBinding
import kr.co.solvemex.office.databinding.ItemSelectApproverUserBinding

/**
 * Adapter for approver selection
 */
class ApproverAdapter(
    val items: LinkedHashMap<Long, TreeItem>,
    val listener: ApproverListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * A layout resource id serves as the type value and is compared with TreeItem.viewType in
         * onCreateViewHolder.
         */
        private const val ITEM_TYPE_USER: Int = R.layout.item_tree_child
    }

    interface ApproverListener {
        fun onItemClick(treeItem: TreeItem)
        fun loadProfileImage(officeUserNo: Long, imageView: ImageView)
    }

    class ApproverUserViewHolder(val binding: ItemSelectApproverUserBinding) : RecyclerView.ViewHolder(binding.root)
    class GroupViewHolder(val binding: ItemSelectApproverGroupBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type is read in the same reversed order that onBindViewHolder uses, so type and
     * bound item match at each position.
     */
    override fun getItemViewType(position: Int): Int = items.values.reversed().toTypedArray()[position].viewType
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are bound in reverse insertion order
        val item = items.values.reversed().toTypedArray()[position]
        when (holder) {
            is ApproverUserViewHolder -> {
                holder.binding.nameText.text = item.name

                // Adds 20dp only on the left of the first chip and the right of the last chip;
                // with a single item, both margins apply to it.
                holder.itemView.layoutParams.run {
                    (this as RecyclerView.LayoutParams).setMargins(
                        if (position == 0) dpToPxTruncated(20) else 0,
                        0,
                        if (position == itemCount - 1) dpToPxTruncated(20) else 0,
                        0
                    )
                }

                // The item id is converted with toLong() to give the officeUserNo passed to the
                // listener.
                listener.loadProfileImage(item.id.toLong(), holder.binding.itemAddUserProfile)
            }
            is GroupViewHolder -> {
                holder.binding.root.text = item.name

                // Group chips get 15dp above and below and 5dp between neighbours, widened to 20dp
                // at the outer ends.
                holder.itemView.layoutParams.run {
                    (this as RecyclerView.LayoutParams).setMargins(
                        if (position == 0) dpToPxTruncated(20) else dpToPxTruncated(5),
                        dpToPxTruncated(15),
                        if (position == itemCount - 1) dpToPxTruncated(20) else dpToPxTruncated(5),
                        dpToPxTruncated(15)
                    )
                }
            }
        }
        holder.itemView.setOnClickListener(ApproverClickListener(this, item, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_TYPE_USER -> ApproverUserViewHolder(ItemSelectApproverUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> GroupViewHolder(ItemSelectApproverGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
