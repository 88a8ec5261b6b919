/*
 * Lists the members a project is shared with as check rows and records the picked user numbers in
 * selectedUserNos, a set the caller can read after edits. Whether a row can be checked depends on
 * the listener's contact type: mail needs an email, and any other type needs a cell phone number.
 * Members already picked stay enabled so they can be removed. A check change updates the set, then
 * either asks the listener to refresh the whole range or redraws just this row.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.util3.getThemeAttr

import calendar.model.SendChannel

import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemScheduleSharedMemberBinding
import kr.co.solvemex.office.network.model.schedule.ResponseProject

/**
 * 공유한 멤버목록 리스트 어댑터
 */
class SharedMemberAdapter(
    val selectedUserNos: MutableSet<Long>,
    val listener: SharedMemberListener
) : ListAdapter<ResponseProject.SharedMember, RecyclerView.ViewHolder>(SharedMemberDiffCallback()) {

    class MemberViewHolder(val binding: ItemScheduleSharedMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    /** Starts from the members already chosen, given as a list. */
    constructor(selectedUserNos: List<Long>, listener: SharedMemberListener) : this(selectedUserNos.toMutableSet(), listener)

    interface SharedMemberListener {
        fun getContactType(): SendChannel?
        fun loadProfileImage(userNo: Long, imageView: ImageView)
        fun onItemRangeChanged(positionStart: Int, itemCount: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MemberViewHolder(
            ItemScheduleSharedMemberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MemberViewHolder

        val item = currentList[position]

        val binding = holder.binding

        val isSelectedMember = selectedUserNos.contains(item.officeUserNo)
        val isEnableMember = isSelectable(item, listener.getContactType())

        binding.checkBox.apply {
            this.isChecked = isSelectedMember
            this.isEnabled = isEnableMember

            setOnClickListener {
                // add and remove return true only when the set really changed. A real change is
                // passed to the listener for every position, while a click that left the set as it
                // was redraws only this row.
                val shouldRefresh = if ((it as CheckBox).isChecked) {
                    selectedUserNos.add(item.officeUserNo)
                } else {
                    selectedUserNos.remove(item.officeUserNo)
                }

                if (shouldRefresh) {
                    listener.onItemRangeChanged(0, itemCount)
                } else {
                    notifyItemChanged(currentList.indexOf(item))
                }
            }
        }

        item.let {
            listener.loadProfileImage(it.officeUserNo, binding.itemScheduleSharedMemberProfile)

            binding.nameText.text = it.userName

            // Non-empty position and node name are joined with " / ". For example, "Manager" and
            // "Sales" give "Manager / Sales"; with only one value it stands alone, and with
            // neither the text is empty.
            binding.detailText.text = mutableListOf<String>().also { list ->
                it.position?.takeIf(String::isNotEmpty)?.let(list::add)
                it.nodeName?.takeIf(String::isNotEmpty)?.let(list::add)
            }.joinToString(" / ")
        }

        binding.root.apply {
            this.setBackgroundColor(
                when (selectedUserNos.contains(item.officeUserNo)) {
                    true -> context.getThemeAttr(R.color.appBarSelectedItemColor)
                    false -> context.getThemeAttr(R.color.appBarItemColor)
                }
            )

            // 행을 누르면 체크박스 클릭과 같이 처리
            this.setOnClickListener {
                holder.binding.checkBox.performClick()
            }
        }
    }

    fun countEnabledMembers(): Int {
        return currentList.count { isSelectable(it, listener.getContactType()) }
    }

    fun isSelectable(sharedMember: ResponseProject.SharedMember, contactType: SendChannel?): Boolean {
        val selectedUserNo = sharedMember.officeUserNo

        // A null contact type takes the non-mail branch, so it is checked against cellPhone.
        return when {
            // 이미 선택한 멤버
            selectedUserNos.contains(selectedUserNo) -> true
            // 등록된 이메일이 없는 멤버
            contactType == SendChannel.Mail && sharedMember.email.isNullOrEmpty() -> false
            // 전화번호가 없는 멤버
            contactType != SendChannel.Mail && sharedMember.cellPhone.isNullOrEmpty() -> false
            else -> true
        }
    }
}
