/*
 * A single click listener shared by many screens: it picks a handler by index and casts the target
 * to the type that index expects. Each handler either calls a method on that target or opens a
 * sheet, dialog or fragment from it, and any index not listed falls through to
 * NotDisturbTimeFragment.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.contact.ui.ContactDetailFragment
import app.contact.ui.SelectContactTagBottomSheet
import app.file.action.FileListFragment
import app.file.action.ShowEmptyQuarantinedRef
import app.file.action.ShowEmptyTrashRef
import app.hr.ui.ChangeWorkCheckRequestDetailFragment
import app.hr.ui.HolidayWorkRequestFragment
import app.hr.ui.SetWorkCheckDeviceFragment
import app.schedule.ui.FirstDayOfWeekHandler
import app.schedule.ui.ProjectSelectSheet
import app.schedule.ui.ScheduleFragment
import app.schedule.ui.SettingCalendarFragment
import app.util3.BottomSheetLauncher
import app.util3.showSingleChoiceDialog
import contact.ui.ContactAllowEditBottomSheet
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding
import ui.setting.NotDisturbTimeFragment

class ToggleClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The index and the target type must be paired when the listener is created; a mismatch
        // throws ClassCastException when the view is clicked.
        when (index) {
            0 -> (target as SurveyWriteFragment).onCloseRequested()
            // Shows the allow-edit bottom sheet only while the contact detail fragment has an
            // activity.
            1 -> (target as ContactDetailFragment).activity?.let {
                BottomSheetLauncher.show(it, ContactAllowEditBottomSheet())
            }
            2 -> (target as SelectContactTagBottomSheet).binding?.editTagName?.text?.clear()
            3 -> {
                val fragment = target as FileListFragment
                // The trash check comes first; a list that is neither trash nor quarantined does
                // nothing on click.
                if (fragment.fileListViewModel.isTrash()) {
                    fragment.fileListViewModel.updateTrashCount(ShowEmptyTrashRef(fragment))
                } else if (fragment.fileListViewModel.isQuarantined()) {
                    fragment.fileListViewModel.getQuarantineCount(ShowEmptyQuarantinedRef(fragment))
                }
            }
            4 -> (target as ChangeWorkCheckRequestDetailFragment).viewModel.updateLiveData()
            5 -> {
                val fragment = target as HolidayWorkRequestFragment
                // Index 5 also requires the clicked view to be a TextView; the label comes from
                // the fragment's contentHolder binding.
                val timeView = view as TextView
                val label = (fragment.contentHolder as ViewWorkRequestBinding).labelText.text.toString()
                fragment.showTimePicker(timeView, label)
            }
            6 -> {
                val fragment = target as SetWorkCheckDeviceFragment
                val message = fragment.getString(R.string.request_login_to_another_id)
                // Shows the request_login_to_another_id confirm dialog with false and a null third
                // argument.
                fragment.showConfirmDialog(message, false, null)
            }
            7 -> {
                val fragment = target as ScheduleFragment
                // The drawer opens only when the host is a MainActivity, but the options update
                // and the SettingCalendarFragment navigation run in every case.
                val activity = (fragment.activity as? MainActivity)?.binding
                activity?.drawerLayout?.openDrawer(GravityCompat.START, true)
                fragment.setMainActivityOptions(showBack = false, showDrawer = false)
                fragment.showFragmentWithTag(SettingCalendarFragment())
            }
            8 -> (target as ProjectSelectSheet).dismiss()
            9 -> {
                val fragment = target as SettingCalendarFragment
                // The checked item is 0 when calendarEnabled is exactly true and 1 otherwise,
                // including null; the same index goes to FirstDayOfWeekHandler, so a true value
                // gives checkedItem 0 and handler index 0.
                val isSundayStart = fragment.viewModel.calendarEnabled.value == true
                val weekStartIndex = if (isSundayStart) 0 else 1
                val options = fragment.resources.getStringArray(R.array.week_start_day)
                fragment.showSingleChoiceDialog(
                    title = R.string.label_week_start_day,
                    items = options,
                    checkedItem = weekStartIndex,
                    onItemSelected = FirstDayOfWeekHandler(fragment, weekStartIndex)
                )
            }
            else -> (target as NotDisturbTimeFragment).updateToggleState(false)
        }
    }
}
