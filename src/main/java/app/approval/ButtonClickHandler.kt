/*
 * Dispatches a click to one of eight small actions chosen by the kind given at construction,
 * casting the stored target to the binding, fragment or view holder that branch expects. Most
 * branches only forward to a method on the target; the attachment branch also builds a chooser
 * dialog. Any kind above 6 is treated as a member row.
 */
package app.approval

import android.app.AlertDialog
import android.view.View
import app.ui.PostWriteFragment
import app.hr.ui.ChangeWorkCheckRequestFragment
import app.hr.ui.WorkStatusFragment
import kr.co.solvemex.office.databinding.BottomSheetApprovalConfirmBinding
import kr.co.solvemex.office.databinding.FragmentWorkStatusBinding
import app.mail2.BaseMailWriteFragment
import app.mail2.MailListFragment
import app.schedule.SharedMemberAdapter
import app.schedule.ui.ScheduleAddFragment
import app.util3.hasCamera
import kr.co.solvemex.office.R

class ButtonClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as BottomSheetApprovalConfirmBinding).messageInput.setText("")
            1 -> (target as MailListFragment<*>).performAction()
            2 -> (target as BaseMailWriteFragment<*>).run {
                showKeyboard(null)
                // The attachment menu comes from the array resource. One more option is appended
                // only when the device has a camera, so its index is one past the resource items
                // when passed to onAttachMenuSelected.
                val menuItems = resources.getStringArray(R.array.mail_attach_menu).toMutableList()
                context?.also {
                    if (it.hasCamera) {
                        menuItems.add(getString(R.string.option_select))
                    }
                }
                AlertDialog.Builder(context, R.style.CustomAlertDialog)
                    .setItems(menuItems.toTypedArray()) { dialog, which ->
                        BaseMailWriteFragment.onAttachMenuSelected(this, dialog, which)
                    }
                    .setCancelable(true)
                    .show()
            }
            3 -> (target as PostWriteFragment).run {
                // A null enabled flag is taken as false.
                showSourceChooser(viewModel.isAttachEnabled.value ?: false)
            }
            4 -> (target as ChangeWorkCheckRequestFragment).run {
                // State is cleared before loading, so the new data does not mix with the old.
                viewModel.reset()
                viewModel.load()
            }
            5 -> (target as WorkStatusFragment).run {
                val model = viewModel
                val date = today
                // Remember the previous selection before moving to the new date
                model.previousDate = model.selectedDateLiveData.value
                // setValue is a LiveData call that must run on the main thread, which a click
                // handler is on.
                model.selectedDateLiveData.setValue(date)
                (binding!! as FragmentWorkStatusBinding).calendar.selectDate(today, isAnimated = false)
            }
            6 -> (target as ScheduleAddFragment).saveSchedule()
            else -> (target as SharedMemberAdapter.MemberViewHolder).run { with(binding.checkBox) { if (isEnabled) performClick() } }
        }
    }
}
