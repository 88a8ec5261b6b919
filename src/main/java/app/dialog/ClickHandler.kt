/*
 * One click listener serves three screens, picked by type. Type 0 dismisses a ChoiceDialog and
 * then runs its cancel callback, and type 1 asks a WorkPlanAdapter's listener to delete a plan by
 * id. Any other value toggles a shared member's selection in a SharedMemberAdapter. owner and
 * payload are untyped, so a mismatch with type throws ClassCastException on the click.
 */
package app.dialog

import android.view.View
import android.widget.CheckBox
import app.adapter.WorkPlanAdapter
import app.schedule.SharedMemberAdapter
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan
import kr.co.solvemex.office.network.model.schedule.ResponseProject

class ClickHandler(
    val owner: Any?,
    val payload: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val dialog = owner as ChoiceDialog
                val cancelCallback = payload as (() -> Unit)?
                dialog.dismiss()
                cancelCallback?.invoke()
            }

            1 -> {
                val adapter = owner as WorkPlanAdapter
                val planToDelete = payload as RequestChangeWorkPlan.WorkPlan
                adapter.listener.onDeleteClick(planToDelete.id)
            }

            else -> {
                val adapter = owner as SharedMemberAdapter
                val member = payload as ResponseProject.SharedMember
                // A CheckBox has already flipped its state when onClick runs, so isChecked is the
                // new state.
                val checkbox = v as CheckBox

                if (checkbox.isChecked) {
                    adapter.selectedUserNos.add(member.officeUserNo)
                } else {
                    adapter.selectedUserNos.remove(member.officeUserNo)
                }

                adapter.notifyDataSetChanged()
                // Reports the selected count against countEnabledMembers after the list is
                // redrawn.
                adapter.listener.onItemRangeChanged(
                    adapter.selectedUserNos.size,
                    adapter.countEnabledMembers()
                )
            }
        }
    }
}
