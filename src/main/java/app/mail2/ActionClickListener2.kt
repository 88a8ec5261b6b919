/*
 * Runs one of several screen actions when a view is clicked, choosing the action by a numeric id
 * fixed at construction. Each branch casts the stored target to the one type that id expects, so a
 * target of any other type throws ClassCastException on click. Some branches only forward to a
 * method on the target. Branches 1 and 5 instead build a list of menu labels from view model or
 * file state and pass that same list to the item listener, so a chosen index maps back to its
 * label. Ids outside 0 to 10 fall through to dismissing a TimePickerDialogFragment.
 */
package app.mail2

import app.util3.showSheetOrScreen
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import app.board.model.MailItem
import app.contact.adapter.ContactAdapter
import contact.ui.ContactAllowEditBottomSheet
import app.contact.ui.ContactListFragment
import app.contact.ui.RestoreResultHandler
import app.file.action.DirMenuListener
import app.file.action.FilePreviewFragment
import app.hr.ui.WorkFromHomePlaceRegisterFragment
import app.mail.MailWriteFragment
import app.pickers.TimePickerDialogFragment
import app.schedule.ScheduleLabelAdapter
import app.schedule.ui.CustomRepeatBottomSheet
import app.schedule.ui.ProjectSelectSheet
import app.schedule.ui.ScheduleAddFragment
import app.sharelink.ShareExternalLinkDialog
import app.ui.MenuClickListener2
import app.ui.PostReadFragment
import app.ui.PostWriteFragment
import app.ui.SurveyWriteFragment
import app.util3.FragmentActions
import app.util3.BottomSheetLauncher
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R

/**
 * Click listener that runs the action selected by [actionId] on [target].
 */
class ActionClickListener2(val target: Any, val actionId: Int) : View.OnClickListener{
    /**
     * The clicked view is read only by branch 9, which uses its id; every other branch acts on the
     * target alone.
     */
    override fun onClick(view: View?) {
        // Ids 0 to 10 have their own branches; any other value, including a negative one, reaches
        // else.
        when(actionId){
            // Asks the mail write screen to open its contact selection dialog, passing 1.
            0->{
                (target as BaseMailWriteFragment<*>).showSelectContactDialog(1)
            }
            // Post menu dialog
            1->{
                (target as PostReadFragment).run {
                    // The order of the add calls sets the menu order, and MenuClickListener2 gets
                    // this same list to map a tapped index back to its label.
                    val listItems = mutableListOf<String>()
                    val board = viewModel.boardLiveData.value
                    val post = viewModel.postDetailLiveData.value?.post
                    val article = viewModel.postDetailLiveData.value?.post
                    // An article that is not loaded yet counts as not shareable.
                    val canShare = article?.isShareable ?: false
                    var hasEditPermission = board?.isManager == true
                    // While the post detail is not loaded, the list stays empty and the dialog
                    // opens with no items.
                    if(post != null) {
                        if (board?.isWritePermission == true) {
                            listItems.add(getString(R.string.postread_menu_reply))
                        }
                        hasEditPermission = hasEditPermission || post.isAdmin || post.isWriter
                        if (hasEditPermission) {
                            listItems.add(getString(R.string.delete))
                        }
                        if (post.isWriter && !post.sharedPost) {
                            listItems.add(getString(R.string.modify))
                        }
                        // For example, the writer of a non-shared notice on a writable board gets
                        // reply, delete, modify and go_id, then copy URL, plus move and share when
                        // their conditions hold.
                        if ((hasEditPermission) && (post.isNotice || post.isRecentNotice )) {
                            listItems.add(getString(R.string.go_id))
                        }
                        // Copy URL is added for every loaded post, while move and share depend on
                        // the board lists being non-empty and, for share, on the post allowing it.
                        if(viewModel.movableBoards?.isBoardNotEmpty == true) listItems.add(getString(R.string.move))
                        listItems.add(getString(R.string.copy_url))
                        if ((viewModel.boardCategories?.isBoardNotEmpty == true) && canShare) listItems.add(getString(R.string.share))
                    }

                    // AlertDialog.setItems takes an array of CharSequence, so the string list is
                    // converted here.
                    val items = listItems.toTypedArray<CharSequence>()

                    val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                    builder.setItems(items, MenuClickListener2(listItems,this))
                        .setCancelable(true)
                    builder.show()
                }
            }
            // With no survey request yet, it hides the keyboard and opens the survey editor;
            // otherwise it opens the source chooser, passing the last save result or false when
            // none is set.
            2->{
                (target as PostWriteFragment).run {
                    if (viewModel.surveyRequest.value.isEmpty()) {
                        hideKeyboard(null)
                        this.showSheetOrScreen(SurveyWriteFragment())
                    }else{
                        showSourceChooser(viewModel.saveResultLiveData.value?:false)
                    }

                }
            }
            // Restore the selected contacts in the trash, otherwise write a mail to them
            3->{
                (target as ContactListFragment).run {
                    // The filter value is compared with the literal "trash"; any other value, null
                    // included, takes the mail path.
                    if (viewModel.filterType.value == "trash"){
                        val adapter = binding.contactListRecyclerView.adapter as ContactAdapter
                        // The selection is copied, so later changes in the adapter do not affect
                        // this list.
                        val contactList = adapter.selectedContacts.toMutableList()
                        // return@run leaves only this branch, and onClick then ends without doing
                        // anything else.
                        if(contactList.isEmpty() ){
                            activity?.let { it.showSnackbar(R.string.notice_message_no_selected)}
                            return@run
                        }
                        // The restore request goes out only if at least one selected contact
                        // passes canEditWithAllowance, and it then carries the ids of every
                        // selected contact.
                        if(contactList.count{ it.canEditWithAllowance() } == 0){
                            activity?.let { it.showSnackbar(R.string.message_no_permission_restore_contact)}
                        }else{
                            // RestoreResultHandler gets the fragment and handles the repository's
                            // restore result.
                            viewModel.repository.restoreContacts(contactList.map { it.id }, RestoreResultHandler(this))
                        }
                    }else{
                        val adapter = binding.contactListRecyclerView.adapter as ContactAdapter
                        val contactList = adapter.selectedContacts.toMutableList()
                        if(contactList.isEmpty() ){
                            activity?.let { it.showSnackbar(R.string.notice_message_no_selected)}
                            return@run
                        }

                        // Contacts whose email is null, empty or whitespace are dropped; for
                        // example, three selected with one blank email leaves two recipients.
                        val emailContactList = contactList.filterNot{ it.email == null || it.email?.isBlank() == true }

                        if(emailContactList.isEmpty()) {
                            activity?.let { it.showSnackbar(R.string.message_empty_mail_address) }
                            return@run
                        }

                        // Each recipient is written as name followed by the email in angle
                        // brackets, with no space between them.
                        val mailItem = MailItem(
                            toAddress = emailContactList.map {
                                "${it.name}<${it.email}>"
                            }
                        )

                        // Some selected contacts were dropped for lacking an address, so the user
                        // is told while the mail still opens for the rest.
                        if(emailContactList.size!= contactList.size){
                            activity?.let { it.showSnackbar(R.string.message_empty_mail_address_partial) }
                        }

                        val args = Bundle().apply {
                            // MailWriteFragment reads the prefilled MailItem from its arguments
                            // under the key "mail".
                            putParcelable("mail", mailItem)
                        }

                        val m = MailWriteFragment().apply {
                            arguments = args
                        }
                        showFragmentWithTag(m)
                        // After the mail screen is shown, the third top navigation button is
                        // clicked programmatically.
                        topNavigationBar.buttonThree.performClick()
                    }

                }
            }
            // Closes the contact edit permission sheet.
            4->{
                (target as ContactAllowEditBottomSheet).run {
                    dismiss()
                }
            }
            // File menu dialog
            5->{
                (target as FilePreviewFragment).run {
                    // With no current file, no menu is shown.
                    val item = currentFile
                    item?.let {
                        var listItems = mutableListOf<String>()
                        // The first entry toggles, offering to remove the star when the file is
                        // starred and to add it otherwise.
                        listItems.add(getString(if(it.isStar) R.string.remove_star else R.string.add_star))
                        // isWriting gates rename, move and delete, and download is added only for
                        // managers; for example, a non-writable file seen by a non-manager offers
                        // just star and copy.
                        if (it.isWriting) {
                            listItems.add(getString(R.string.change_name_for_file))
                        }
                        if (OfficeApp.loginUserData.isManager) {
                            listItems.add(getString(R.string.download))
                        }
                        listItems.add(getString(R.string.copy))
                        if (it.isWriting) {
                            listItems.add(getString(R.string.move))
                            listItems.add(getString(R.string.delete))
                        }
                        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                        // DirMenuListener gets the same label list to map the tapped index back to
                        // its action.
                        builder.setItems(listItems.toTypedArray<CharSequence>(), DirMenuListener(listItems, this))
                            .setCancelable(true)
                        builder.show()
                    }
                }
            }
            6->{
                (target as ShareExternalLinkDialog).run {
                    dismiss()
                }
            }
            // Centres the home work place screen on the current location.
            7->{
                (target as WorkFromHomePlaceRegisterFragment).run {
                    moveToCurrentLocation()
                }
            }
            // Open the project selection sheet
            8->{
                (target as ScheduleAddFragment).run {
                    val bundle = Bundle()
                    // Copy mode offers every project, and otherwise shared projects are left out;
                    // if projects are not loaded, both paths give null and a null array is stored.
                    val projects = if (isCopyMode) {
                        viewModel.projects.value?.toTypedArray()
                    } else {
                        viewModel.projects.value?.filter { !it.isShared }?.toTypedArray()
                    }
                    bundle.putParcelableArray("projects", projects)
                    // 0L is sent when no project is selected.
                    bundle.putLong("projectId", viewModel.selectedProject.value?.id ?: 0L)
                    val sheet = ProjectSelectSheet()
                    sheet.arguments = bundle
                    // The sheet opens only while the fragment is attached to an activity.
                    activity?.let { BottomSheetLauncher.show(it, sheet) }
                }
            }
            9->{
                (target as CustomRepeatBottomSheet).run {
                    // Passes the clicked view's id to selectOption along with false and 1; the
                    // view!! call throws if it is null.
                    selectOption(view!!.id, false, 1)
                }
            }

            10->{
                (target as ScheduleLabelAdapter.LabelViewHolder).run {
                    // performClick toggles the check box and runs its own click listener, so a tap
                    // on the row acts like a tap on the box.
                    binding.checkBox.performClick()
                }
            }

            else->{
                (target as TimePickerDialogFragment).run {
                    // Any id not matched above dismisses the time picker.
                    dismiss()
                }
            }
        }
    }

}
