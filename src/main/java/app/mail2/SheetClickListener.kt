/*
 * Runs sheet and screen actions chosen by a numeric id, in the same dispatch style as
 * ActionClickListener2, but on an owner that must be a Fragment. Each branch casts the owner to
 * the type its id expects, so a mismatch throws on click. Most branches forward to one method. The
 * contact branch derives a share type from the view model, and the work status branch replaces its
 * LiveData value with a copy that has the other type. Ids outside 0 to 6 dismiss a
 * DateTimePickerDialog.
 */
package app.mail2

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.contact.ui.ContactAddFragment
import app.contact.ui.ContactListFragment
import app.file.action.FilePreviewFragment
import app.hr.DailyWorkStatus
import attendance.DailyWorkStatusType
import app.hr.ui.WorkFromHomePlaceRegisterFragment
import app.hr.ui.WorkPlaceSearchFragment
import app.hr.ui.WorkStatusFragment
import app.pickers.DateTimePickerDialog
import app.sharelink.ShareExternalLinkDialog
import app.ui.PostWriteFragment
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding
import office.types.ShareType

class SheetClickListener(val owner: Fragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // Hide the optional fields while the check box is checked
            0 -> {
                (owner as BaseMailWriteFragment<*>).run {
                    // The clicked view must be a non-null CheckBox, or the cast throws.
                    val checked = (view as CheckBox).isChecked

                    (binding as FragmentMailWriteBinding).run{
                        collapsibleLayout.visibility = if (checked) View.GONE else View.VISIBLE
                        collapsibleLine.visibility = if (checked) View.GONE else View.VISIBLE
                    }
                }
            }
            1 -> {
                (owner as PostWriteFragment).run {
                    // Unlike ActionClickListener2's branch 2, this always passes true to the
                    // source chooser.
                    showSourceChooser(true)
                }
            }
            // Open the contact add screen for the current contact type
            2 -> {
                (owner as ContactListFragment).run {
                    val args = Bundle().apply {
                        // A filter equal to a lowercase enum name picks that type directly; for
                        // example, "shared" gives Shared.
                        putSerializable("contactType", if(viewModel.filterType.value == ShareType.Private.name.lowercase()){
                            ShareType.Private
                        }
                        else if (viewModel.filterType.value == ShareType.Shared.name.lowercase()){
                            ShareType.Shared
                        }
                        else{
                            // Any other filter, such as "trash" or null, follows the first loaded
                            // contact's label: "shared" gives Shared, and anything else, including
                            // an empty list, gives Private.
                            if (!viewModel.contacts.value.isNullOrEmpty() && viewModel.contacts.value!![0].label == ShareType.Shared.name.lowercase())
                                ShareType.Shared
                            else
                                ShareType.Private
                        }
                                )
                    }
                    val m = ContactAddFragment().apply {
                        arguments = args
                    }
                    showFragmentWithTag(m)
                }
            }
            3 -> {
                (owner as FilePreviewFragment).downloadFile()
            }
            // Show the expiry period options
            4->{
               (owner as ShareExternalLinkDialog).run {
                   // Hides the view that the view!! call refers to, calls setExpiryDate with 7 and
                   // then shows the expiry layout.
                   view!!.visibility = View.INVISIBLE
                   setExpiryDate(7)
                   binding?.expiryLayout?.visibility = View.VISIBLE
                }
            }
            5->{
                (owner as WorkFromHomePlaceRegisterFragment).run {
                    // Opens the work place search screen on top of the registration screen.
                    showFragmentWithTag(WorkPlaceSearchFragment())
                }
            }
            // Switch the daily work status between its first and second type
            6 -> {
                (owner as WorkStatusFragment).run {
                    // Nothing changes when there is no status or its type is null.
                    viewModel.dailyWorkStatusLiveData.value?.let { item ->
                        if (item.type != null) {
                            // CAN_CHANGE_WORK_CHECK becomes CAN_CHANGE_WORK_PLAN, and every other
                            // type becomes CAN_CHANGE_WORK_CHECK.
                            val type = if (item.type == DailyWorkStatusType.CAN_CHANGE_WORK_CHECK) DailyWorkStatusType.CAN_CHANGE_WORK_PLAN else DailyWorkStatusType.CAN_CHANGE_WORK_CHECK
                            viewModel.dailyWorkStatusLiveData.value?.let { current ->
                                viewModel.dailyWorkStatusLiveData.setValue(
                                    current.run {
                                        // A new DailyWorkStatus copies the date and work data from
                                        // the current value and changes only the type, so setValue
                                        // hands observers a fresh object; LiveData.setValue must
                                        // be called on the main thread.
                                        DailyWorkStatus(
                                            type = type,
                                            localDate = localDate,
                                            dailyWorkData = dailyWorkData,
                                            dailyWorkPlan = dailyWorkPlan,
                                            workDataFromMonthlyWorkData = workDataFromMonthlyWorkData
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                (owner as DateTimePickerDialog).run {
                    // Any id not matched above dismisses the date and time picker.
                    dismiss()
                }
            }
        }
    }

}
