/*
 * Routes a click to one of several screens according to an integer action code, casting the stored
 * target to the type that code expects. Each branch opens a dialog or bottom sheet, asks the
 * target's view model for data, or passes the click on. The caller must pair each code with a
 * matching target, or the cast throws ClassCastException when the view is clicked. Any code
 * outside 0 to 9 falls to the schedule branch at the end.
 */
package app.mail2

import app.util.formatDate
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.InfoMessageCallback
import app.ui.OptionDialogListener
import app.ui.ModifyPostAction
import app.ui.PostReadFragment
import app.ui.PostWriteFragment
import app.schedule.ui.ScheduleAddFragment
import app.schedule.ui.SelectRepeatBottomSheet
import androidx.recyclerview.widget.RecyclerView
import app.contact.ui.ContactAddFragment
import app.contact.ui.ContactDeleteDialogHandler
import app.contact.ui.ContactListFragment
import app.file.action.FilePreviewFragment
import app.sharelink.SharePermission
import app.sharelink.ShareExternalLinkDialog
import app.hr.ui.RemoteWorkLocationSubmitter
import app.hr.ui.WorkFromHomePlaceRegisterFragment
import app.hr.ui.WorkStatusFragment
import app.hr.ui.WorkTypeClickListener
import app.util3.FragmentActions
import app.util3.BottomSheetLauncher
import app.util3.CalendarUtils
import app.util3.showSnackbar
import app.dialog.ChoiceDialog
import office.types.PermissionLevel
import calendar.model.RecurrenceScope
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.RequestUpdateShareExternalLink

class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (target as BaseMailWriteFragment<*>).showSelectContactDialog(0)
            }
            // Both callbacks wrap the same fragment, so the loaded post detail and any info
            // message are handed back to the screen that was clicked.
            1 -> (target as PostReadFragment).viewModel.loadPostDetail(ModifyPostAction(target), InfoMessageCallback(target))
            2 -> {
                (target as PostWriteFragment).captureUri = null
                AlertDialog.Builder(target.context, R.style.WhiteAlertDialog)
                        .setItems(R.array.attach_kind, OptionDialogListener(target))
                        .setCancelable(true)
                        .show()
            }
            3 -> {
                (target as ContactAddFragment).binding.llAddress.removeView(view.tag as View)
                // Runs after the removal so the add button reflects the reduced row count.
                target.updateAddressAddButton()
            }
            4 -> {
                // Outside the trash tab, or with no context, the click does nothing.
                if((target as ContactListFragment).isTrashTab()){
                    val context = target.context
                    if(context != null){
                        target.viewModel.getDeletedContactCount(ContactDeleteDialogHandler(context, target))
                    }
                }
            }
            // Passes the click to the row's checkbox, so a tap anywhere on the row runs the
            // checkbox's own click handling.
            5 -> (target as RecyclerView.ViewHolder).itemView.findViewById<View>(R.id.checkBox).performClick()
            6 -> (target as FilePreviewFragment).confirmDelete()
            7 -> {
                var canSubmit = true
                val binding = (target as ShareExternalLinkDialog).binding
                val target = target as ShareExternalLinkDialog
                // With no checked button or no binding, this falls back to NO_PERMISSION.
                val sharePermission = when(binding?.rgSharePermission?.checkedRadioButtonId){
                    R.id.radio_rw -> SharePermission.RW.value
                    R.id.radio_r ->SharePermission.R.value
                    else -> SharePermission.NO_PERMISSION.value
                }
                val sharePermissionLevel = when(binding?.rgDownload?.checkedRadioButtonId){
                    R.id.radio_download_prohibit -> PermissionLevel.FALSE.value
                    else -> PermissionLevel.TRUE.value
                }
                val data = RequestUpdateShareExternalLink(
                    accessType = target.getExternalLink()?.accessType ?: "",
                    permission = sharePermission
                )
                if(binding?.expiryLayout?.isVisible == true) {
                    // The spinner position is turned into whole weeks: position 0 gives 7 days, 2
                    // gives 21, and a null position counts as 0.
                    data.expireDays = (binding?.expirySpinner?.selectedItemPosition?:0).plus(1).times(7)
                }
                // Without a context the request is neither validated nor sent, but the dialog still closes
                run submit@{
                    if(binding?.llPassword?.isVisible == true){
                        val password = "${binding?.etPassword?.text}"
                        // Accepts 4 to 16 characters, each a letter, a digit or one of the listed
                        // symbols, so "ab1" fails on length and "ab1!" passes.
                        val passwordRegex = "^([A-Za-z[0-9]\$@\$!%*#?&.]){4,16}\$".toRegex()
                        if(password.matches(passwordRegex)){
                            data.password = "$password"
                        }else{
                            val context = target.context ?: return@submit
                            ChoiceDialog(
                                context,
                                message = target.getString(R.string.message_invalid_password_for_share_external_link),
                                buttonCount = 1
                            ).show()
                            // Clearing canSubmit keeps the dialog open so the password can be
                            // corrected; the early return also skips the result.
                            canSubmit = false
                            return@submit
                        }
                    }
                    // The result is keyed by the dialog's simple class name and carries the
                    // request and the shared item. It is only posted when the password row is
                    // hidden or its text passed the check.
                    FragmentActions.setResult(
                        target,
                        ShareExternalLinkDialog::class.java.simpleName,
                        mapOf(
                            "request" to data,
                            "item" to target.getItem()
                        )
                    )
                }
                if(canSubmit){
                    target.dismiss()
                }
            }
            //재택신청
            8 -> {
                // This shadows the property with a typed value, so the branch below needs no
                // further casts.
                val target = target as WorkFromHomePlaceRegisterFragment
                (target as WorkFromHomePlaceRegisterFragment).viewModel.registerRequest.value?.let { // 위치가 있는 경우
                    val context = target.context
                    if (context != null) {
                        ChoiceDialog(
                            context,
                            title = target.getString(R.string.hr_work_from_home_register_location),
                            message = target.getString(R.string.register_work_from_home_place_description),
                            onOkClick = RemoteWorkLocationSubmitter(
                                target
                            )
                        ).show()
                    }
                } ?: run {
                    target.activity?.showSnackbar(R.string.hr_work_from_home_register_location)
                }
            }
            9 -> {
                // Nothing happens when no actions are available or the daily status has no date.
                if((target as WorkStatusFragment).viewModel.availableActions.isNotEmpty()) {
                    val localDateText = target.viewModel.dailyWorkStatusLiveData.value?.localDate?.let{
                        it.formatDate("yyyy-MM-dd")
                    }
                    localDateText?.let {localDate->
                        val workTypes = target.viewModel.availableActions
                        // The labels keep the order of workTypes, so the index the listener
                        // receives selects the matching work type.
                        val items = workTypes.map {
                            target.getString(it.titleResId)
                        }
                        AlertDialog.Builder(target.context, R.style.WhiteAlertDialog)
                            .setItems(
                                items.toTypedArray(),
                                WorkTypeClickListener(workTypes, target, localDate)
                            )
                            .setCancelable(true)
                            .show()
                    }
                }
            }
            else -> (target as ScheduleAddFragment).let{
                // A recurrence scope of ONE opens nothing. For any other scope, the current repeat
                // info and start date are passed to the repeat picker.
                if (it.modifyType != RecurrenceScope.ONE) {
                    val bundle = Bundle()
                    // If no start date-time is set, a null date is stored under "localDate".
                    val localDate = it.viewModel.startDateTime.value?.toLocalDate()
                    bundle.putSerializable("localDate", localDate)
                    bundle.putParcelable("repeatInfo", it.viewModel.repeat.value)
                    SelectRepeatBottomSheet().apply {
                        arguments = bundle
                    }.let {dialog->
                        it.activity?.let{ activity ->
                            BottomSheetLauncher.show(activity, dialog)
                        }
                    }
                }
            }
        }
    }
}
