/*
 * Handles clicks for many screens through a single listener, chosen by an integer kind. Each
 * branch casts the stored target to the type that kind expects and acts on it alone, so no state
 * is shared between branches. A target that does not match its kind fails at the cast with
 * ClassCastException. Any kind without its own branch goes to the unsubscribe sheet.
 */
package app.approval

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import app.approval.related.TimelineUserAdapter
import app.approval2.ApprovalLineType
import contact.ui.ContactAllowEditBottomSheet
import app.contact.ui.ContactAddFragment
import app.file.action.FileListFragment
import office.types.FolderCategory
import app.file.action.ItemMenuClickListener
import app.filebrowser.FileListAdapter
import app.hr.ui.VacationRequestFragment
import app.mail2.MailReadFragment
import app.mail.select.BaseNavFragment
import app.mediapicker.MediaSelectBottomSheet
import app.pickers.DateTimePickerDialog
import ui.setting.ChangeMyInfoFragment
import ui.setting.MoveCallReference
import ui.setting.UserInfoFragment
import app.ixvomex.UnsubscribeSheet
import app.util3.FragmentActions
import app.util3.BottomSheetLauncher
import app.util3.showSnackbar
import java.util.Calendar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentChangeMyinfoBinding
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding
import kr.co.solvemex.office.databinding.FragmentFileListBinding

/**
 * target is untyped, and kind decides both the cast and the action, so the two must be chosen
 * together when constructing.
 */
class OnClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // 코멘트 작성
                val fragment = target as DocumentReadFragment
                fragment.hideKeyboard(null)
                val binding = fragment.binding as FragmentDocumentReadBinding
                // Trimming means a comment made only of whitespace counts as empty and shows the
                // prompt instead of being posted.
                val content = binding.documentReadCommentEdit.text.trim().toString()
                if (content.isNotEmpty()) {
                    // ClearDocumentTextAction is handed to postComment as its completion callback.
                    fragment.viewModel.postComment(content, ClearDocumentTextAction(fragment))
                } else {
                    (fragment.activity)?.showSnackbar(R.string.msg_insert_comment)
                }
            }
            1 -> {
                // 결재선 설정
                val fragment = target as DocumentWriteFragment
                fragment.launchApproval(ApprovalLineType.APPROVAL, 0)
            }
            2 -> {
                val adapter = target as TimelineUserAdapter
                adapter.listener.notifyChanged()
            }
            3 -> {
                val fragment = target as MailReadFragment<*>
                fragment.showLoading()
            }
            4 -> {
                val fragment = target as BaseNavFragment<*>
                fragment.openDrawer()
            }
            5 -> {
                val fragment = target as ContactAddFragment
                val activity = fragment.activity ?: return
                BottomSheetLauncher.show(activity, ContactAllowEditBottomSheet())
            }
            6 -> {
                // 파일 목록 메뉴
                val fragment = target as FileListFragment
                val binding = fragment.binding as FragmentFileListBinding
                // If the recycler view has no FileListAdapter, the click does nothing.
                val adapter = binding.fileListRecyclerView.adapter as? FileListAdapter ?: return
                if (adapter.selectedItems.isEmpty()) {
                    fragment.activity?.showSnackbar(R.string.msg_empty_selected_items)
                    return
                }
                val items = adapter.selectedItems
                // Download needs the login's fileDownload right, and copy needs no shared root in
                // the selection; move and delete are decided below.
                val menu = ArrayList<String>()
                if (OfficeApp.loginUserData.fileDownload) {
                    menu.add(fragment.getString(R.string.download))
                }
                if (items.none { it.isBeSharedRoot }) {
                    menu.add(fragment.getString(R.string.copy))
                }
                // Inside the MyDir special folder, move needs every item to be mine. Elsewhere it
                // needs every item writable and none a shared root. Delete uses the latter rule
                // whatever the folder is.
                if (fragment.fileListViewModel.selectedMenuId.value == fragment.fileListViewModel.specialDirs[FolderCategory.MyDir]?.id) {
                    if (items.all { it.isMine }) {
                        menu.add(fragment.getString(R.string.move))
                    }
                } else if (items.all { !it.isBeSharedRoot && it.isWriting }) {
                    menu.add(fragment.getString(R.string.move))
                }
                if (items.all { !it.isBeSharedRoot && it.isWriting }) {
                    menu.add(fragment.getString(R.string.delete))
                }
                // With no eligible entry, no dialog appears. The same label list is given to
                // ItemMenuClickListener along with the items, so it receives exactly what is
                // shown.
                if (menu.isNotEmpty()) {
                    AlertDialog.Builder(fragment.context, R.style.AppTheme_Dialog_Alert)
                        .setItems(menu.toTypedArray(), ItemMenuClickListener(menu, fragment, items))
                        .setCancelable(true)
                        .show()
                }
            }
            7 -> {
                val fragment = target as VacationRequestFragment
                // The view model is reset first so that updateLiveData publishes the cleared
                // values.
                fragment.viewModel.reset()
                fragment.viewModel.updateLiveData()
            }
            8 -> {
                val fragment = target as MediaSelectBottomSheet
                fragment.dismiss()
            }
            9 -> {
                // 날짜 선택
                val fragment = target as ChangeMyInfoFragment
                val activity = fragment.activity ?: return
                val args = Bundle()
                // The default date is 1 January 1990 when the field is empty. Calendar months are
                // zero-based, so 0 means January, and the current time of day is kept.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, 1990)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val binding = fragment.binding as FragmentChangeMyinfoBinding
                val birthDateText = binding.birthDayEdit.text
                if (birthDateText.isNotEmpty()) {
                    // The text is read as year-month-day split on hyphens. For example,
                    // "1985-07-23" gives YEAR 1985, MONTH 6 and day 23. Fewer than three parts
                    // ends the click without a dialog, and a part that is not a number throws
                    // NumberFormatException.
                    val parts = birthDateText.split("-")
                    if (parts.size < 3) return
                    calendar.set(Calendar.YEAR, parts[0].toInt())
                    val month = parts[1].toInt() - 1
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, parts[2].toInt())
                }
                // The picker receives the all-day flag and the prepared calendar under these
                // argument keys.
                args.putBoolean("isAllDay", true)
                args.putSerializable("calendar", calendar)
                DateTimePickerDialog().apply {
                    arguments = args
                    show(activity.supportFragmentManager, null)
                }
            }
            10 -> {
                // 전화 호출 선택
                val fragment = target as UserInfoFragment
                // Without loaded user info, the click does nothing.
                val info = fragment.viewModel.userInfo.value ?: return
                // With both numbers present the user chooses which to call; otherwise pickValue
                // picks one and, if non-null, it is dialled.
                if (!info.cell.isBlank() && !info.phone.isBlank()) {
                    fragment.showChoiceDialog(info.cell, info.phone, MoveCallReference(fragment))
                } else {
                    fragment.pickValue(info.cell, info.phone)?.let { FragmentActions.dial(fragment, it) }
                }
            }
            else -> {
                // Every kind not matched above, including negatives and values over ten, dismisses
                // an UnsubscribeSheet target.
                val fragment = target as UnsubscribeSheet
                fragment.dismiss()
            }
        }
    }
}
