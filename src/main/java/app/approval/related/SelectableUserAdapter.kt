/*
 * Lists approval line users as rows with a check box, a name and a position line, while the
 * listener owns the selection state. Each bind asks isSelected for the check mark, and a check box
 * click reports onCheckChanged for that user. A tap on the row is turned into a check box click,
 * so both paths reach the same callback.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemPostApprovalUserBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

class SelectableUserAdapter(
    val users: List<ReqResApprovalLineUser>,
    val listener: UserSelectionListener
) : Adapter<ViewHolder>() {

    interface UserSelectionListener {
        fun isSelected(user: ReqResApprovalLineUser): Boolean
        fun onItemClicked(user: ReqResApprovalLineUser)
        fun onCheckChanged(user: ReqResApprovalLineUser)
    }

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPostApprovalUserBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_post_approval_user, parent, false)
        )
        return SelectableUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder !is SelectableUserViewHolder) return
        val user = users[position]
        // Reset on every bind from the listener, so a recycled row never keeps the previous user's
        // mark.
        holder.binding.checkBox.isChecked = listener.isSelected(user)
        holder.binding.checkBox.setOnClickListener {
            listener.onCheckChanged(user)
        }
        holder.binding.nameText.text = user.userName
        // The space is added only when position is non-empty: position "Manager" with node "Sales"
        // gives "Manager Sales", and an empty position gives "Sales".
        var position = "${user.position}${if (user.position.isEmpty()) "" else " "}${user.nodeName}"
        holder.binding.positionText.text = position
        // tapping the row toggles the check box
        holder.binding.rootView.setOnClickListener {
            holder.binding.checkBox.performClick()
        }
    }

    class SelectableUserViewHolder(@JvmField val binding: ItemPostApprovalUserBinding) : ViewHolder(binding.root)
}
