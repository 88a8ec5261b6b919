/*
 * Routes one click to one of nine handlers, chosen by the integer selector given at construction,
 * across mail writing, contact selection, file deletion, HR, screen style, side menu and
 * bottom-sheet screens. Unlike the other two listeners, the target parameter is Any, so a
 * non-fragment such as a side-menu view holder can be the target. Each branch casts the target to
 * the type it expects, so a mismatched selector and target throw ClassCastException. Any selector
 * other than 0 to 7 is treated as a bottom-sheet close.
 */
package app.mail2

import android.app.AlertDialog
import android.view.View
import app.contact.ui.SelectContactListFragment
import app.sharelink.FileDeleteDialog
import app.hr.ui.VacationDetailFragment
import app.hr.ui.WorkCheckDialogClickListener
import app.hr.ui.WorkCheckFragment
import app.hr.ui.WorkRequestListFragment
import java.util.Date
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding
import kr.co.solvemex.office.databinding.FragmentWorkCheckBinding
import app.tree.ListItem
import app.attendance.AttendanceRequestType
import ui.setting.ScreenStyleFragment
import app.mail.select.BindingFragment
import app.sidemenu2.SideMenuChildViewHolder
import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.R

class ScreenClickListener(
    target: Any,
    @JvmField val selector: Int
) : View.OnClickListener {

    @JvmField
    val target: Any = target

    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                (target as BaseMailWriteFragment<*>).apply {
                    (binding as FragmentMailWriteBinding).editor.run {
                        // The editor view takes focus first and the editor content is then
                        // focused, after which the keyboard is hidden for that same editor.
                        requestFocus()
                        this.focusEditor()
                    }
                    this@apply.hideKeyboard((binding as FragmentMailWriteBinding).editor)
                }
            }
            1 -> {
                (target as SelectContactListFragment).apply {
                    popBackStack()
                }
            }
            2 -> {
                (target as FileDeleteDialog).run {
                    val vm = this.viewModel
                    // The failure flag is cleared before deletion resumes, and deletion resumes
                    // one past the current index: at index 2 it restarts from 3.
                    vm.failureEvent.value = false
                    vm.deleteFrom(vm.currentIndex.value + 1)
                }
            }
            3 -> {
                (target as VacationDetailFragment).run {
                    this.viewModel.sendData()
                }
            }
            4 -> {
                (target as WorkCheckFragment).run {
                    (binding as FragmentWorkCheckBinding).navBar.run {
                        // Resets the navigation bar to the current time, undoing any day steps
                        // made from ActionClickListener.
                        this.setDate(Date(System.currentTimeMillis()))
                    }
                }
            }
            5 -> {
                (target as WorkRequestListFragment).run {
                    val vm = viewModel
                    // CHANGE_WORK_PLAN is offered only when the permission is loaded and its flag
                    // reads yes, so the menu has four entries with that permission and three
                    // without it.
                    val list: List<AttendanceRequestType> = buildList {
                        val permission = vm.myPerm.value
                        val canModify = permission?.canModifyMyPlan
                        if (canModify != null && canModify.isYes()) {
                            add(AttendanceRequestType.CHANGE_WORK_PLAN)
                        }
                        add(AttendanceRequestType.CHANGE_WORK_CHECK)
                        add(AttendanceRequestType.OVER_WORK)
                        add(AttendanceRequestType.HOLIDAY_WORK)
                    }
                    val listName: List<String> = list.map {
                        getString(it.titleResId)
                    }

                    // The same list is handed to the item listener, so a tapped position maps to
                    // the request type at that index.
                    AlertDialog.Builder(context, R.style.CustomAlertDialog)
                        .setItems(listName.toTypedArray(), WorkCheckDialogClickListener(list, this))
                        .setCancelable(true)
                        .show()
                }
            }
            6 -> {
                (target as ScreenStyleFragment).run {
                    applyScreenStyle("AUTO")
                }
            }
            7 -> {
                (target as SideMenuChildViewHolder).run {
                    // Only mail menu nodes forward the click to their action button; any other
                    // node, or none, is ignored.
                    val link = this.node?.content as? ListItem.SelectableItem.MailMenuItem
                    if (link != null) {
                        binding.actionButton.performClick()
                    }
                }
            }
            else -> {
                (target as BindingFragment<*>).run {
                    // 확인 콜백이 없으면 바텀시트를 닫음
                    val onConfirm: ((BindingFragment<*>) -> Unit)? = null
                    if (onConfirm == null) {
                        dismissBottomSheet()
                    } else {
                        onConfirm(this)
                    }
                }
            }
        }
    }
}
