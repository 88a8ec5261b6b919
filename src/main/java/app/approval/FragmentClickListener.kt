/*
 * One click listener is shared by many unrelated screens. The type chosen at construction selects
 * a branch, and each branch casts target to the fragment or sheet it expects and then calls into
 * it. Type and target must match, or the cast throws ClassCastException on click. Any type outside
 * 0 to 10 falls through to the user-info branch.
 */
package app.approval

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.contact.ui.ContactAddFragment
import app.file.action.FileListFragment
import app.hr.ui.VacationRequestFragment
import app.mail.MailListFragment
import app.mail.ReadReceiptInfoSheet
import app.mail.select.BaseNavFragment
import app.mail2.MailReadFragment
import app.schedule.ui.ScheduleAddFragment
import app.schedule.ui.ScrollToBottomRunnable
import app.schedule.ui.SelectAlarmSheet
import app.schedule.ui.SelectRepeatBottomSheet
import app.util3.hasCamera
import app.util3.showBottomSheet
import calendar.model.SendChannel
import kr.co.solvemex.office.R
import ui.setting.ChangeMyInfoFragment
import ui.setting.SettingsItemClickListener
import ui.setting.UserInfoFragment

class FragmentClickListener(
    private val target: Fragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The smart cast after "as" lets the following lines use DocumentWriteFragment
                // members without a local variable.
                target as DocumentWriteFragment
                target.binding.editor.c(DocumentSubmitHandler(target, "SAVE"))
            }

            1 -> {
                target as MailReadFragment<*>
                target.onMailDeleted()
            }

            2 -> {
                target as BaseNavFragment<*>
                target.topNavigationBar.searchField.setText("")
            }

            3 -> {
                target as ContactAddFragment
                target.binding.etContactName.setText("")
            }

            4 -> {
                target as FileListFragment
                target.onSelectMenu(target.fileListViewModel.getSelectedMenuItem(), false)
            }

            5 -> {
                target as VacationRequestFragment
                target.showAttachmentOptions()
            }

            6 -> {
                target as MailListFragment
                // A detached fragment has no activity, so the sheet is simply not shown.
                target.activity?.let { activity ->
                    activity.showBottomSheet(ReadReceiptInfoSheet())
                }
            }

            7 -> {
                target as ScheduleAddFragment
                // Keeps only the start-date picker open; ToolbarClickListener type 8 does the same
                // for the end date.
                target.hidePickersExcept(target.binding.lytStartDate.id)
            }

            8 -> {
                target as SelectAlarmSheet
                target.showAlarmOptionDialog(type = SendChannel.Sms)
            }

            9 -> {
                target as SelectRepeatBottomSheet
                target.hideKeyboard()
                target.viewModel.setRange(0)
                val datePicker = target.binding?.datePicker
                datePicker?.let {
                    // Flips between VISIBLE and GONE; INVISIBLE counts as hidden and becomes
                    // VISIBLE.
                    it.visibility =
                        if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE // Toggle visibility
                    if (it.visibility == View.VISIBLE) {
                        // Posting runs the scroll after the current message, which gives the newly
                        // shown picker a layout pass first.
                        it.post(ScrollToBottomRunnable(target))
                    }
                }
            }

            10 -> {
                target as ChangeMyInfoFragment
                val options = target.resources.getStringArray(R.array.str_profile_images)
                    .toMutableList()
                // The capture option is inserted at index 0 only on devices with a camera, so item
                // positions shift by one there. SettingsItemClickListener receives the same list
                // to resolve the chosen entry.
                if (target.context?.hasCamera == true) {
                    options.add(0, target.getString(R.string.capture_photo))
                }
                val optionsUnit = options.toTypedArray()

                val dialog = AlertDialog.Builder(target.context, R.style.AlertDialogTheme)
                    .setItems(
                        optionsUnit,
                        SettingsItemClickListener(options, target)
                    ).setCancelable(true)
                dialog.show()
            }

            else -> {
                target as UserInfoFragment
                // Nothing opens until user info has loaded. The bundle carries that info under
                // "myInfo" and the job list under "jobs" for ChangeMyInfoFragment.
                target.viewModel.userInfo.value?.let { me->
                    Bundle().apply {
                        putParcelable("myInfo", me)
                        putParcelableArray("jobs", target.viewModel.jobs.toTypedArray())
                    }.let { bundle ->
                        target.showFragmentWithTag(ChangeMyInfoFragment().apply {
                            arguments = bundle
                        })
                    }
                }
            }
        }
    }
}
