/*
 * Another mode-switched click handler, where each branch casts `target` and runs one action. Modes
 * 0 and 1 match the first two modes of `ProjectClickListener`. Mode 2 opens a document list seeded
 * with the read document's related document numbers. Mode 5 returns the mailbox picked in a
 * selection sheet, asking for confirmation first when its id is "0".
 */
package kr.co.solvemex.office

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.approval.DocumentListFragment
import app.approval.DocumentListFragment2
import app.approval.DocumentReadFragment
import app.approval.DocumentWriteFragment
import app.dialog.ChoiceDialog
import app.approval2.ApprovalLineType
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding
import app.approval.DialogItemClickListener
import app.mail2.MailReadFragment
import app.mail2.SelectMailBoxBottomSheet
import app.board.model.MailBox
import app.schedule.ui.SelectAlarmReceiverFragment
import app.selection.SelectAdapter
import ui.setting.UserInfoFragment
import office.types.MenuItem
import app.util3.ActivityUtils

class RelatedDocumentClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                target as MainActivity
                target.changeMenu(MenuItem.TotalMenu)
            }
            1 -> {
                target as DocumentListFragment2
                target.onActionButtonClicked(v as Button)
            }
            2 -> {
                target as DocumentReadFragment

                val arrayList = target.viewModel.relatedDocuments
                val bundle = Bundle().apply {
                    // When `relatedDocuments` is null, a null array is stored and the count below
                    // is 0.
                    putLongArray("documentNoList", arrayList?.map { it.relatedDocumentNo }?.toLongArray())
                    putInt("selectDocumentCount", target.viewModel.relatedDocuments?.size ?: 0)
                }

                val documentListFragment = DocumentListFragment().apply {
                    this.arguments = bundle
                }
                // The new list fragment gets the numbers and count through its arguments bundle.
                target.showFragmentWithTag(documentListFragment)
            }
            3 -> {
                target as DocumentWriteFragment
                // Opens approval-line selection for the CC type, passing 0 as the second argument.
                target.launchApproval(ApprovalLineType.CC, 0)
            }
            4 -> {
                target as MailReadFragment<*>
                target.viewModel.refreshMail()
            }
            5 -> {
                target as SelectMailBoxBottomSheet<*>
                (target.binding as BottomSheetSelectRowBinding?)?.recyclerView?.adapter.let { it as? SelectAdapter<*> }?.selectedItem.apply {
                    if (this is MailBox) {
                        // For id "0", the mailbox is returned only after OK in the confirm dialog;
                        // any other id is returned at once.
                        if (id == "0") {
                            target.context?.let { context ->
                                ChoiceDialog(context, message = context.getString(R.string.message_delete_label), onOkClick = { _: Int -> target.returnSelectedMailBox(id, name) }).show()
                            }
                        } else {
                            target.returnSelectedMailBox(id, name)
                        }
                    }
                }
            }
            6 -> {
                target as SelectAlarmReceiverFragment
                target.submitSelection()
            }
            else -> {
                target as UserInfoFragment
                val activity = target.activity
                if (activity != null) {
                    // The app is opened only while the fragment is attached to an activity, using
                    // the given package name.
                    ActivityUtils.openApp(activity, "kr.co.solvemex.messenger")
                }
            }
        }
    }
}
