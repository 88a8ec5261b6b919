/*
 * One click listener is shared across several screens and sheets. The type given at construction
 * picks a branch, which casts target to the expected fragment or sheet and acts on it. A
 * mismatched type and target throws ClassCastException when clicked, and any type outside 0 to 9
 * is treated as SelectRepeatBottomSheet.
 */
package app.approval

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.contact.ui.ContactAddFragment
import app.dialog.ChoiceDialog
import app.hr.ui.OverWorkRequestFragment
import app.hr.ui.VacationListFragment
import app.mail.InvalidReceiverSheet
import app.mail.select.BaseNavFragment
import app.schedule.ui.ScheduleAddFragment
import app.schedule.ui.SelectAlarmSheet
import app.schedule.ui.SelectRepeatBottomSheet
import app.sharelink.ExternalLinkSheet
import app.ui.ErrorMessageCallback
import app.ui.PostReadFragment
import calendar.model.SendChannel
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding
import office.types.ContentKind

class ToolbarClickListener(
    private val target: Fragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                target as ChangeApprovalLineFragment
                // The question is chosen by matching the screen title exactly against localized
                // strings. A standing-line title gets the permanent-line question, a
                // reference-setting title gets the reference-user question, and any other title
                // gets the generic delete question.
                val title = when (target.title) {
                    target.getString(R.string.str_standing_line) -> target.getString(R.string.msg_ask_remove_permanent_line)
                    target.getString(R.string.str_receive_ref_setting) -> target.getString(R.string.msg_ask_remove_reference_user)
                    else -> target.getString(R.string.question_delete_approval_line)
                }
                // Standard lines confirm with a yes label, others with a change label.
                val buttonTitle = target.getString(
                    if (target.isStandardLine) R.string.de_yes
                    else R.string.change
                )
                // No dialog is shown once the fragment is detached from its context.
                target.context?.let { context ->
                    ChoiceDialog(
                        context = context,
                        title = title,
                        okBtnText = buttonTitle,
                        onOkClick = ApprovalLineChangeAction(target),
                    ).show()
                }
            }

            1 -> {
                target as PostReadFragment
                target.viewModel.loadSurvey(ContentKind.RESULT, ErrorMessageCallback(target))
            }

            2 -> {
                target as BaseNavFragment<*>
                target.openSelectionMode()
            }

            3 -> {
                target as ContactAddFragment
                target.submit(null)
            }

            4 -> {
                target as ExternalLinkSheet
                target.dismiss()
            }

            5 -> {
                target as OverWorkRequestFragment
                target.showTimePicker(
                    textView = view as TextView,
                )
            }

            6 -> {
                target as VacationListFragment
                target.binding.vacationPager.apply {
                    // Moves one page back with smooth scrolling; on page 0 the requested index is
                    // -1, which is left to the pager to clamp.
                    setCurrentItem(currentItem - 1, true)
                }
            }

            7 -> {
                target as InvalidReceiverSheet
                target.dismiss()
            }

            8 -> {
                target as ScheduleAddFragment
                target.hidePickersExcept(target.binding.lytEndDate.id)
            }

            9 -> {
                target as SelectAlarmSheet
                // Toggles the view's selected state and reports the new state for the mail
                // channel, so the view itself holds the on/off flag.
                view.isSelected = !view.isSelected
                target.viewModel.setChannelSelected(view.isSelected, SendChannel.Mail)
            }

            else -> {
                target as SelectRepeatBottomSheet
                target.hideKeyboard()
                target.returnRepeatResult()
            }
        }
    }
}
