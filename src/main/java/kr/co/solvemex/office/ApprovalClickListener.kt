/*
 * A single click handler that picks its behaviour from the constructor's `mode` number. Each
 * branch casts `target` to the screen type that mode expects and calls into that screen's view
 * model or methods, reading live values at click time. Mode 2 does most of the work: for a
 * document being read, it checks the available approval actions and the user's own approval entry.
 * It then shows either a confirm dialog or a titled list of actions. Every mode outside 0–9 falls
 * to the last branch, which treats `target` as an `UnsubscribeSheet`.
 */
package kr.co.solvemex.office

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import app.approval.DialogItemClickListener as ApprovalActionClickListener
import app.approval.CheckDocumentLambda
import app.approval.DocumentListFragment2
import app.approval.DocumentReadFragment
import app.approval.DocumentWriteFragment
import approval.PostApprovalCheckListener
import app.dialog.ChoiceDialog
import app.approval2.ApprovalAction
import app.approval2.ApprovalLineType
import app.approval2.ApprovalStatus
import extensions.isNotValueBlank
import app.file.action.FileListFragment
import app.hr.ui.PayListFragment
import kr.co.solvemex.office.databinding.DialogApprovalBinding
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import app.mail2.MailReadFragment
import mail.StarredCallback
import app.approval.related.TimelineUserAdapter
import app.mediapicker.MediaSelectBottomSheet
import ui.setting.ChangeMyInfoFragment
import ui.setting.SearchZipcodeFragment
import setting.UserContactCallback
import ui.setting.UserInfoFragment
import app.ixvomex.UnsubscribeSheet
import app.util3.FragmentActions

/**
 * `target` is typed `Any`, so nothing checks the mode/target pairing at construction; a mismatched
 * pair only fails with a ClassCastException when the view is clicked.
 */
class ApprovalClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The bare `as` cast smart-casts the `val` property `target` for the rest of the
                // branch, so no extra local variable is needed.
                target as MainActivity
                val currentFragment = target.currentFragment
                // The paste only runs when the activity's current fragment is a
                // `FileListFragment`; any other screen makes the click do nothing.
                if (currentFragment != null && currentFragment is FileListFragment) {
                    currentFragment.pasteItems()
                }
            }
            1 -> {
                target as DocumentListFragment2
                // A safe cast, so a null view or one that is not a `Switch` skips all three steps.
                val switchView = v as? Switch
                if (switchView != null) {
                    // The choice is saved first, then the documents are reset and reloaded with
                    // the same checked value, so the saved setting and the loaded list agree.
                    target.saveSearchOnlyMine(switchView.isChecked)
                    target.viewModel.resetDocuments()
                    target.viewModel.loadDocuments(SideDocumentStatusType.My.All, switchView.isChecked)
                }
            }
            2 -> {
                target as DocumentReadFragment

                // A null action list means nothing happens on click.
                val ownActions = target.viewModel.availableActions.value
                if (ownActions != null) {
                    // A document counts as check-only when every available action is CHECK or
                    // POST_APPROVAL_CHECK; such cases show a confirm dialog and return before the
                    // action list.
                    val isOwnDocument = ownActions.isNotEmpty() && ownActions.all {
                        it == ApprovalAction.CHECK || it == ApprovalAction.POST_APPROVAL_CHECK
                    }
                    if (isOwnDocument) {
                        // 확인 처리만 가능한 경우 확인 팝업 표시
                        val actions = target.viewModel.availableActions.value ?: return
                        // POST_APPROVAL_CHECK wins over CHECK: [CHECK, POST_APPROVAL_CHECK] shows
                        // the post-approval question, not the line-type message.
                        if (actions.firstOrNull { it == ApprovalAction.POST_APPROVAL_CHECK } != null) {
                            // With no context the click is dropped silently.
                            val context = target.context ?: return
                            ChoiceDialog(context, message = target.getString(R.string.question_post_approval_check), onOkClick = PostApprovalCheckListener(target)).show()
                        } else {
                            // The message depends on the user's own group in the approval line;
                            // with no line or no matching group, no dialog appears.
                            val group = target.viewModel.approvalLine?.findMineApprovalLineGroup() ?: return
                            // CC and CO_APPROVAL share one message. Any other line type maps to 0,
                            // which the next line turns into a silent return.
                            val messageResId = when (group.approvalType) {
                                ApprovalLineType.CC -> R.string.approval_cc_is_checked
                                ApprovalLineType.CO_APPROVAL -> R.string.approval_cc_is_checked
                                ApprovalLineType.INVOLVEMENT -> R.string.approval_involvement_is_checked
                                ApprovalLineType.AGREEMENT -> R.string.approval_agreement_is_checked
                                else -> 0
                            }
                            if (messageResId == 0) return

                            val context = target.context ?: return
                            ChoiceDialog(context, message = target.getString(messageResId), onOkClick = CheckDocumentLambda(target)).show()
                        }

                        // This return keeps a check-only document from also opening the action
                        // list below.
                        return
                    }

                    // 처리 가능한 결재 액션 목록 표시
                    val availableActions = target.viewModel.availableActions.value
                    if (availableActions != null) {
                        val myAction = target.viewModel.approvalUser.value
                        if (myAction != null) {
                            // The layout is inflated with no parent and used as the dialog's
                            // custom title, holding the status and description texts.
                            val customTitle = target.layoutInflater.inflate(R.layout.dialog_approval, null, false)
                            val binding = DialogApprovalBinding.bind(customTitle)

                            // POST_CONSULTED only gets its text when AFTER_APPROVAL or
                            // DEPUTY_APPROVAL is on offer; otherwise it falls to 0 like any
                            // unlisted status.
                            var statusResId = when (myAction.status) {
                                ApprovalStatus.CHECK -> R.string.title_checked
                                ApprovalStatus.RETURNED -> R.string.approval_doc_status_returned_self
                                ApprovalStatus.PRE_CONSULTED -> R.string.approval_doc_status_consulted_self
                                ApprovalStatus.POST_CONSULTED -> if (availableActions.contains(ApprovalAction.AFTER_APPROVAL) || availableActions.contains(ApprovalAction.DEPUTY_APPROVAL)) {
                                    R.string.approval_doc_status_consulted_master
                                } else {
                                    0
                                }
                                else -> 0
                            }
                            // Visibility is decided before the fallback below. So for APPROVED,
                            // statusResId is 0, the view is GONE, and the approval_pre_check text
                            // is then set on a hidden view.
                            binding.statusText.visibility = if (statusResId != 0) View.VISIBLE else View.GONE
                            if (statusResId == 0) {
                                statusResId = if (myAction.status == ApprovalStatus.APPROVED) R.string.approval_pre_check else R.string.approval_doc_status_returned
                            }
                            binding.statusText.setText(statusResId)

                            // Each present action adds one "label: description" line, joined by
                            // "\n" only after a non-empty start. DEPUTY_APPROVAL plus
                            // AFTER_APPROVAL gives two lines with no leading newline.
                            var description = if (availableActions.contains(ApprovalAction.ALL_APPROVAL)) {
                                "${target.getString(R.string.approval_doc_action_all_approval)}: ${target.getString(R.string.general_popup_desc_all_approval)}"
                            } else {
                                ""
                            }
                            if (availableActions.contains(ApprovalAction.DEPUTY_APPROVAL)) {
                                description = "${description}${if (description.isNotEmpty()) "\n" else ""}${target.getString(R.string.approval_doc_action_deputy_approval)}: ${target.getString(R.string.general_popup_desc_deputy_approval)}"
                            }
                            if (availableActions.contains(ApprovalAction.AFTER_APPROVAL)) {
                                description = "${description}${if (description.isNotEmpty()) "\n" else ""}${target.getString(R.string.approval_doc_action_after_approval)}: ${target.getString(R.string.general_popup_desc_after_approval)}"
                            }
                            binding.descriptionText.text = description
                            // The description is hidden when none of ALL_APPROVAL, DEPUTY_APPROVAL
                            // or AFTER_APPROVAL is available.
                            binding.descriptionText.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE

                            val context = target.context
                            AlertDialog.Builder(context, R.style.SmartOfficeDialogTheme)
                                .setCustomTitle(customTitle)
                                .setItems(availableActions.map {
                                    val actionResId = when (it) {
                                        // APPROVAL and AFTER_APPROVAL_CHECK show the same label.
                                        ApprovalAction.APPROVAL, ApprovalAction.AFTER_APPROVAL_CHECK -> R.string.title_approval
                                        ApprovalAction.RETURN -> R.string.reject
                                        ApprovalAction.CONSULT -> R.string.approval_agree
                                        ApprovalAction.ALL_APPROVAL -> R.string.approval_doc_action_all_approval
                                        ApprovalAction.DEPUTY_APPROVAL -> R.string.approval_doc_action_deputy_approval
                                        ApprovalAction.AFTER_APPROVAL -> R.string.approval_doc_action_after_approval
                                        ApprovalAction.POST_APPROVAL_CHECK -> R.string.approval_post_check
                                        ApprovalAction.CHECK -> R.string.approval_pre_check
                                        ApprovalAction.APPROVAL_CANCEL -> R.string.cancel_approval
                                        else -> 0
                                    }
                                    // An unmapped action still gets a row, with an empty label, so
                                    // indices stay aligned with `availableActions`.
                                    if (actionResId > 0) target.getString(actionResId) else ""
                                }.toTypedArray(), ApprovalActionClickListener(availableActions, target))
                                .setCancelable(true)
                                .show()
                        }
                    }
                }
            }
            3 -> {
                target as DocumentWriteFragment
                // Opens approval-line selection for the CO_APPROVAL type, passing 0 as the second
                // argument.
                target.launchApproval(ApprovalLineType.CO_APPROVAL, 0)
            }
            4 -> {
                target as TimelineUserAdapter.TimelineUserViewHolder
                // The click is forwarded to the holder's root view, so whatever click handling
                // that root has runs instead.
                target.binding.rootView.performClick()
            }
            5 -> {
                target as MailReadFragment<*>
                // The star state sent is the checkbox's checked state after the click.
                target.viewModel.setStarred((v as CheckBox).isChecked, StarredCallback(target))
            }

            6 -> {
                target as PayListFragment
                // The keyboard is hidden before the drawer opens.
                target.hideKeyboard(target.binding.root)
                target.openDrawer()
            }
            7 -> {
                target as MediaSelectBottomSheet
                target.submitSelection()
            }
            8 -> {
                target as ChangeMyInfoFragment
                target.showFragmentWithTag(SearchZipcodeFragment())
            }
            9 -> {
                target as UserInfoFragment
                // Nothing happens while the user info value is null.
                target.viewModel.userInfo.value?.let {
                    // When both phone numbers are non-blank values the select dialog is shown;
                    // otherwise one number is picked and dialled only if pickValue returns one.
                    if (it.phone.isNotValueBlank() && it.cell.isNotValueBlank()) {
                        target.showSelectDialog(it.phone, it.cell, UserContactCallback(target))
                    } else {
                        // A number is dialled only when `pickValue` returns a non-null value.
                        target.pickValue(it.phone, it.cell)?.let { phoneNumber ->
                            FragmentActions.dial(target, phoneNumber)
                        }
                    }
                }
            }
            else -> {
                // This branch catches every mode not listed above, negative values included.
                target as UnsubscribeSheet
                // Sends the confirm result before dismissing the sheet.
                FragmentActions.setResult(target, UnsubscribeSheet::class.java.simpleName, mapOf("ok" to true))
                target.dismiss()
            }
        }
    }
}
