/*
 * A mode-switched click handler. Each branch casts `target` to one screen type and triggers a
 * single action on it. Mode 5 builds a schedule menu, adding edit and delete only when the project
 * allows it. The last branch toggles select-all for the member list in the alarm receiver sheet,
 * and reports the new counts to the adapter's listener before rebinding.
 */
package kr.co.solvemex.office

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import app.approval.DocumentListFragment2
import app.approval.DocumentReadFragment
import app.hr.ui.BaseWorkPlaceFragment
import app.hr.ui.PayListFragment
import kr.co.solvemex.office.databinding.BottomSheetSelectAlarmReceiverBinding
import kr.co.solvemex.office.ui.views.ItemCheckBox
import app.schedule.SharedMemberAdapter
import app.schedule.ui.MenuClickListener
import app.schedule.ui.ScheduleDetailFragment
import app.schedule.ui.SelectAlarmReceiverFragment
import office.types.MenuItem

/**
 * As in the other listeners, `target` is `Any` and each mode's cast only fails at click time.
 */
class ProjectClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                target as MainActivity
                target.changeMenu(MenuItem.TotalMenu)
            }
            1 -> {
                target as DocumentListFragment2
                // The clicked view is handed over as a `Button`, so the fragment can tell which
                // action button was pressed.
                target.onActionButtonClicked(v as Button)
            }
            2 -> {
                target as DocumentReadFragment
                target.viewModel.reload()
            }
            3 -> {
                target as BaseWorkPlaceFragment<*>
                target.moveToCurrentLocation()
            }
            4 -> {
                target as PayListFragment
                val viewPager = target.binding.payslipPager
                // Pages back one item with animation, based on the pager's current index.
                viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            }
            5 -> {
                target as ScheduleDetailFragment
                // No menu is shown while the project value is null.
                val project = target.viewModel.project.value
                if (project != null) {
                    // The attachment entry is always first and always present.
                    val menuList: MutableList<String> = mutableListOf(target.getString(R.string.schedule_attachment))
                    // Edit and delete are added when the project is not shared, or when the
                    // logged-in user (number converted to Long) has write permission. So an
                    // unshared project gets 3 entries, and a shared one without permission gets 1.
                    if (project.getWritePermissionForSharedProject(OfficeApp.loginUserData.userNo.toLong()) || !project.isShared) {
                        // 다른 사용자와 공유된 일정은 일반 일정과 다르게 수정, 삭제 제한
                        menuList.add(target.getString(R.string.schedule_edit2))
                        menuList.add(target.getString(R.string.schedule_delete))
                    }

                    // `MenuClickListener` gets the same `menuList` the dialog shows, so it can
                    // match a clicked index to its label.
                    AlertDialog.Builder(target.context, R.style.SmartOfficeDialogTheme)
                        .setItems(menuList.toTypedArray(), MenuClickListener(
                            target,
                            menuList,
                        ))
                        .setCancelable(true)
                        .show()
                }
            }
            else -> {
                target as SelectAlarmReceiverFragment
                // A click from any view other than an `ItemCheckBox` is ignored.
                val checkBox = v as? ItemCheckBox
                if (checkBox != null) {
                    // The binding, list and adapter are each looked up null-safely; if any is
                    // missing, nothing happens.
                    val adapter = (target.binding as BottomSheetSelectAlarmReceiverBinding?)?.memberList?.adapter as? SharedMemberAdapter
                    if (adapter != null) {
                        // Status ALL means everything is already selected, so the click clears;
                        // any other status selects all selectable members.
                        when (checkBox.status) {
                            ItemCheckBox.Status2.ALL -> {
                                // 전체 선택 해제
                                adapter.selectedUserNos.clear()
                                // After the clear, the size is 0, so the listener gets 0 and the
                                // enabled-member count.
                                adapter.listener.onItemRangeChanged(adapter.selectedUserNos.size, adapter.countEnabledMembers())
                                adapter.notifyDataSetChanged()
                            }
                            else -> {
                                // 조건에 맞는 구성원을 모두 선택
                                val userNos = adapter.currentList
                                    .filter { member -> adapter.isSelectable(member, adapter.listener.getContactType()) }
                                    .map { it.officeUserNo }
                                adapter.selectedUserNos.addAll(userNos)
                                // Both arguments are the number of selectable members found. For
                                // example, 4 selectable members give (4, 4).
                                adapter.listener.onItemRangeChanged(userNos.size, userNos.size)
                                // Every row is rebound so each checkbox shows the new selection.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
}
