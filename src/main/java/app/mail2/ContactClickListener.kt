/*
 * Routes one click to one of ten handlers across mail, contact, board, link sharing, mailbox,
 * schedule and time-picker screens, chosen by the integer selector passed at construction. The
 * target is stored as Any and cast per branch, so a selector paired with the wrong fragment type
 * throws ClassCastException. The busiest branch, selector 3, handles the contact list's selection
 * in two ways: in the trash filter it builds a permanent-delete confirmation, and in any other
 * filter it opens an SMS app addressed to the selected contacts. Any selector above 8, or below 0,
 * is treated as the time picker's confirm button.
 */
package app.mail2

import app.util3.FragmentActions
import app.contact.adapter.ContactAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.PostReadFragment
import app.contact.ui.ContactAddFragment
import app.contact.ui.ContactBatchDeleteRequest
import app.contact.ui.ContactListFragment
import app.dialog.ChoiceDialog
import app.sharelink.ExternalLinkSheet
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetFileShareExternalLinkBinding
import kr.co.solvemex.office.databinding.FragmentContactAddBinding
import kr.co.solvemex.office.databinding.FragmentContactListBinding
import kr.co.solvemex.office.databinding.FragmentInputMailBoxPwdBinding
import kr.co.solvemex.office.db.model.Contact
import app.mail.InputMailBoxPwdFragment
import app.mail.MailBoxPasswordListener
import app.pickers.TimePickerDialogFragment
import app.schedule.ui.CustomRepeatBottomSheet
import app.schedule.ui.ScheduleAddFragment
import app.schedule.ui.SelectAlarmSheet
import app.util3.getThemeAttr
import app.util3.showBottomSheet
import app.util3.showSnackbar

class ContactClickListener(
    target: Fragment,
    @JvmField val selector: Int
) : View.OnClickListener {

    /**
     * Typed Any so one listener class serves every target type; each branch casts it back.
     */
    @JvmField
    val target: Any = target

    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                (target as BaseMailWriteFragment<*>).apply {
                    showSelectContactDialog(2)
                }
            }
            1 -> {
                (target as PostReadFragment).apply {
                    // The view mode is toggled before updateLiveData so the pushed state already
                    // reflects the new mode.
                    viewModel.toggleViewMode()
                    viewModel.updateLiveData()
                }
            }
            2 -> {
                (target as ContactAddFragment).run {
                    (binding as FragmentContactAddBinding).contactOptionLayout.run {
                        // The clicked view's tag must hold the option row View; that row is
                        // removed from the option layout.
                        this.removeView(v!!.tag as View)
                    }
                }
            }
            3 -> {
                (target as ContactListFragment).run {
                    // Only the trash filter leads to permanent deletion; every other filter,
                    // including a null one, takes the SMS path below.
                    if (viewModel.filterType.value as String? == "trash") {
                        val activity = this.activity
                        if (activity != null) {
                            // The list's adapter must be a ContactAdapter or this cast throws.
                            val adapter: ContactAdapter = (binding as FragmentContactListBinding).contactListRecyclerView.adapter as ContactAdapter
                            val items: ArrayList<Contact> = adapter.selectedContacts
                            // An empty selection only shows a snackbar and opens no dialog.
                            if (items.isEmpty()) {
                                activity.showSnackbar(R.string.notice_message_no_selected)
                            } else {
                                // 편집가능한 연락처의 경우만 삭제 가능
                                val deletable = items.count { it.canEdit() }
                                // When no selected contact is editable, a one-button notice is
                                // shown and nothing is deleted.
                                if (deletable == 0) {
                                    val title = activity.getString(R.string.message_cannot_delete_contact)
                                    val message = activity.getString(R.string.message_no_permission_delete_contact)
                                    ChoiceDialog(
                                        context = activity,
                                        title = title,
                                        message = message,
                                        buttonCount = 1
                                    ).show()
                                } else {
                                    // The partial notice is added only when some contacts can't be
                                    // edited; for example, with 5 selected and 3 editable it is
                                    // formatted with (5, 3) and followed by a space and the
                                    // cannot-restore text.
                                    val description = StringBuilder().apply {
                                        if (deletable < items.size) {
                                            append(activity.getString(R.string.message_completely_delete_partial, items.size, deletable))
                                            append(" ")
                                        }
                                        append(activity.getString(R.string.message_cannot_restore))
                                    }
                                    // The title is formatted with the editable count, and the same
                                    // count is also passed as highlight text.
                                    val title = activity.getString(R.string.message_completely_delete_contacts, deletable)
                                    val count = deletable.toString()
                                    val message = description.toString()
                                    val deleteText = activity.getString(R.string.completely_delete)
                                    val deleteColor = activity.getThemeAttr(R.color.colorDelete)
                                    // The delete request runs only when the user confirms, and it
                                    // receives the whole selection together with the editable
                                    // count.
                                    val onDelete = ContactBatchDeleteRequest(
                                        this,
                                        items,
                                        activity,
                                        deletable
                                    )
                                    ChoiceDialog(
                                        context = activity,
                                        title = title,
                                        titleHighLightText = count,
                                        message = message,
                                        okBtnText = deleteText,
                                        okTextColor = deleteColor,
                                        onOkClick = onDelete
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // The non-trash path reads the same adapter selection, but sends messages
                        // instead of deleting.
                        val adapter: ContactAdapter = (binding as FragmentContactListBinding).contactListRecyclerView.adapter as ContactAdapter
                        val items: ArrayList<Contact> = adapter.selectedContacts
                        if (items.isEmpty()) {
                            // If the fragment has no activity the snackbar is skipped and the
                            // click does nothing.
                            activity?.let { bindingActivity ->
                                bindingActivity.showSnackbar(R.string.notice_message_no_selected)
                            }
                        } else {
                            // Contacts whose phone is null or blank are dropped; if none remain,
                            // only a snackbar is shown.
                            val filtered = items.filter { !it.phone.isNullOrBlank() }
                            if (filtered.isEmpty()) {
                                activity?.let { bindingActivity ->
                                    bindingActivity.showSnackbar(R.string.message_empty_phone_number)
                                }
                            } else {
                                // 전화번호가 없는 수신인의 경우 제외하고 Messageing App으로 이동하기
                                val smsIntent = Intent(
                                    Intent.ACTION_SENDTO,
                                    Uri.parse("sms:" + filtered.joinToString(";") { it.phone.orEmpty() })
                                )
                                // When some contacts were dropped, a partial-warning snackbar is
                                // shown before the messaging app opens; with two numbers A and B
                                // the URI reads "sms:A;B".
                                if (filtered.size != items.size) {
                                    activity?.let { bindingActivity ->
                                        bindingActivity.showSnackbar(R.string.message_empty_phone_number_partial)
                                    }
                                }
                                startActivity(smsIntent)
                                // After the messaging app is launched, the top bar's third button
                                // is clicked in code, running whatever handler that button has.
                                topNavigationBar.buttonThree.performClick()
                            }
                        }
                    }
                }
            }
            // The safe calls make this a no-op when the sheet's binding is null.
            4 -> {
                (target as ExternalLinkSheet).apply {
                    (binding as BottomSheetFileShareExternalLinkBinding?)?.copyLinkButton?.performClick()
                }
            }
            5 -> {
                (target as InputMailBoxPwdFragment).run {
                    val pwd = (binding as FragmentInputMailBoxPwdBinding).passwordInput.text.toString()
                    // An empty password shows a one-button prompt and returns before any request
                    // is made.
                    if (pwd.isEmpty()) {
                        context?.let {
                            ChoiceDialog(
                                context = it,
                                message = getString(R.string.hint_input_pwd),
                                buttonCount = 1
                            ).show()
                            return
                        }
                    }
                    // Without a mailbox the click ends here; otherwise the token request is made
                    // with the mailbox id and the typed password, and MailBoxPasswordListener
                    // receives the result.
                    val mailBox = mailBox ?: return
                    viewModel.requestAccessToken(mailBox.id, pwd, MailBoxPasswordListener(this, mailBox))
                }
            }
            6 -> {
                (target as ScheduleAddFragment).apply {
                    // With no project selected the click does nothing; otherwise the project id,
                    // its shared flag and the current alarms are passed to the alarm sheet through
                    // its arguments.
                    this.viewModel.selectedProject.value?.let {
                        val bundle = Bundle().apply {
                            putLong("projectId", it.id)
                            putBoolean("isShared", it.isShared)
                            putParcelableArray("scheduleAlarms", viewModel.alarms.value)
                        }
                        val selectAlarmSheet = SelectAlarmSheet().apply {
                            arguments = bundle
                        }
                        activity?.let { fragmentActivity ->
                            fragmentActivity.showBottomSheet(selectAlarmSheet)
                        }
                    }
                }
            }
            7 -> {
                (target as SelectAlarmSheet).run {
                    // Closes the alarm sheet without passing anything back.
                    dismiss()
                }
            }
            8 -> {
                (target as CustomRepeatBottomSheet).run {
                    // The clicked view's id identifies the repeat option, so v must not be null
                    // here.
                    selectOption(viewId = v!!.id)
                }
            }
            else -> {
                (target as TimePickerDialogFragment).run {
                    val pickerBinding = binding
                    // If the binding or either picker is missing, no result is set and the dialog
                    // stays open.
                    val hours = pickerBinding?.hourPicker
                    if (hours != null) {
                        val minutes = pickerBinding?.minutePicker
                        if (minutes != null) {
                            // The picker's value is used as the index into its displayed labels,
                            // so the hour is read as label text rather than as a number.
                            val selectHour: String = hours.displayedValues[hours.value]
                            // The "(+1)" marker is removed before parsing, so a label "02(+1)"
                            // gives hour 2, and with the minute label "30" the result time becomes
                            // "26:30".
                            val hour: Int = selectHour.replace("(+1)", "").toInt()
                            val minute = minutes.displayedValues[minutes.value]
                            // (+1)이 붙은 시간은 다음날이므로 24시간을 더함
                            FragmentActions.setResult(this,
                                TimePickerDialogFragment::class.java.simpleName,
                                mapOf(
                                    "value" to arguments?.getString("value"),
                                    "id" to arguments?.getString("id"),
                                    "time" to "${if (selectHour.contains("(+1)")) hour + 24 else hour}:$minute"
                                )
                            )
                            // The result is set before the dialog is dismissed.
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
