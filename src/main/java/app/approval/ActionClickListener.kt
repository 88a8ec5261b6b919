/*
 * Runs one screen-specific action per click, chosen by the integer actionType given at
 * construction. The constructor stores the fragment, and onClick casts it to the fragment class
 * that its branch expects. So actionType and the fragment passed in must match, or the cast throws
 * ClassCastException at click time.
 */
package app.approval

import app.util3.showSingleChoiceDialog
import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import app.contact.ui.ContactDetailFragment
import app.contact.ui.SelectContactTagBottomSheet
import app.dialog.ChoiceDialog
import app.file.action.FileListFragment
import app.hr.ui.ClientDateTimeConverter
import app.hr.ui.HolidayWorkRequestFragment
import app.hr.ui.ItemIndexAction
import app.mail.MailWriteFragment
import app.mail.ReminderDialogClickListener
import app.mail.select.ApproverSelectFragment
import menu.MenuFragment
import ui.setting.NavMenuPositionFragment
import app.util3.FragmentActions
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import office.types.ViewType

class ActionClickListener(
    target: Fragment,
    val actionType: Int,
) : View.OnClickListener {
    /**
     * Held as Any so that each branch picks the concrete type; nothing checks that it matches
     * actionType until onClick runs.
     */
    val target: Any = target

    override fun onClick(view: View) {
        when (actionType) {
            0 -> (target as DocumentReadFragment).run {
                with(viewModel.viewMode2) {
                    // Flips between the two modes: LIST becomes ALBUM, and a second click returns
                    // it to LIST.
                    this.value = when (this.value) {
                        ViewType.LIST -> ViewType.ALBUM
                        ViewType.ALBUM -> ViewType.LIST
                    }
                }
            }
            1 -> (target as ApproverSelectFragment).run {
                showKeyboard(null)
                // Empties the search text as well as dropping focus, so the box is reset rather
                // than just blurred.
                binding.selectApproverSearchEdit.setText("")
                binding.selectApproverSearchEdit.clearFocus()
            }
            2 -> (target as ContactDetailFragment).run {
                // With no phone number the elvis branch runs and a one-button dialog reports it;
                // without a context nothing is shown.
                viewModel.contact.value?.phone?.let {
                    FragmentActions.dial(this, it)
                } ?: run {
                    context?.let { ctx ->
                        ChoiceDialog(ctx, message = getString(R.string.message_empty_phone_number), buttonCount = 1).show()
                    }
                }
            }
            3 -> (target as SelectContactTagBottomSheet).run {
                dismiss()
            }
            4 -> (target as FileListFragment).run {
                val appPrefs = OfficeApp.prefs
                // apply() writes the flag asynchronously, and the notice is hidden at once without
                // waiting for the write.
                appPrefs.prefs.edit().putBoolean(
                    appPrefs.useFileRestoreFolderKey, false // 복원 종료
                ).apply()
                binding.fileListNoticeLayout.visibility = View.GONE
            }
            5 -> (target as HolidayWorkRequestFragment).run {
                context?.let { ctx ->
                    val texts: Array<String> =
                        viewModel.ruleOptions.map { it.getShowingName(ctx, ClientDateTimeConverter(this)) }.toTypedArray()
                    // indexOfFirst gives -1 when no rule is selected or the selected id is not
                    // among the options, and that -1 is passed on as the checked index.
                    val index = viewModel.ruleOptions.indexOfFirst { it.id == viewModel.selectedRuleData.value?.id }
                    this.showSingleChoiceDialog(R.string.report_writing_select_work, texts, index, ItemIndexAction(this)
                    )
                }
            }
            6 -> (target as MailWriteFragment).run {
                val items = mutableListOf<String>().apply {
                    add(getString(R.string.mail_send_reservation))
                    // The reservation entry is always index 0; the encryption entry exists at
                    // index 1 only when the user has mail encryption enabled.
                    if (OfficeApp.loginUserData.useMailEncrypt) {
                        add(getString(R.string.mail_send_encrypt))
                    }
                }
                val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                builder.setItems(items.toTypedArray(), ReminderDialogClickListener(this))
                    .setCancelable(true).show()
            }
            7 -> (target as MenuFragment).setEditMode(true)
            else -> (target as NavMenuPositionFragment).run {
                saveRightButtonPosition(false)
            }
        }
    }
}
