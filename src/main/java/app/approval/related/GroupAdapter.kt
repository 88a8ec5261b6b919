/*
 * Shows one titled section per entry of groupList, in the map's insertion order, each with a
 * nested list of selectable users. All sections share selectedUsers, so selection spans groups and
 * survives rebinding. Each change reports the new total to GroupSelectionListener.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval2.ApprovalLineType
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemPostApprovalGroupBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * 전자결재 상신하기 다이얼로그 그룹 adapter
 */
class GroupAdapter(
	private val groupList: LinkedHashMap<ApprovalLineType, List<ReqResApprovalLineUser>>,
	private val listener: GroupSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * contains and remove test membership through ReqResApprovalLineUser equality, and the list
	 * keeps users in the order they were picked.
	 */
	val selectedUsers: MutableList<ReqResApprovalLineUser> = ArrayList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_post_approval_group, parent, false)
		return GroupViewHolder(ItemPostApprovalGroupBinding.bind(view))
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is GroupViewHolder -> {
				// elementAt walks the keys and the values in the same order, which keeps each
				// title paired with its users.
				holder.binding.titleText.text = holder.binding.titleText.context.getString(groupList.keys.elementAt(position).nameResId)
				groupList.values.elementAt(position).let { data ->
					holder.binding.recyclerView.let {
						// Each bind sets a fresh layout manager and adapter on the nested list,
						// and the checks are read back from selectedUsers.
						it.layoutManager = LinearLayoutManager(it.context)
						it.adapter = SelectableUserAdapter(data, object : SelectableUserAdapter.UserSelectionListener {
							override fun isSelected(item: ReqResApprovalLineUser): Boolean {
								return selectedUsers.contains(item)
							}

							override fun onCheckChanged(user: ReqResApprovalLineUser) {
								// The check-change callback toggles the user and the click
								// callback removes it.
								if (!selectedUsers.remove(user)) selectedUsers.add(user)
								// After picking A and then B the reported count is 2; unchecking A
								// then reports 1.
								listener.onSelectionChanged(selectedUsers.size)
							}

							override fun onItemClicked(user: ReqResApprovalLineUser) {
								selectedUsers.remove(user)
								listener.onSelectionChanged(selectedUsers.size)
							}
						})
					}
				}
			}
		}
	}

	override fun getItemCount(): Int {
		return groupList.size
	}

	class GroupViewHolder(val binding: ItemPostApprovalGroupBinding) : RecyclerView.ViewHolder(binding.root)

	interface GroupSelectionListener {
		fun onSelectionChanged(selectedCount: Int)
	}
}
