/*
 * Routes a click to one of several screens, chosen by an integer kind, and casts target to the
 * type that kind expects. Kinds 0 to 6 go to the post list, share sheet, work check, work request
 * list, custom repeat sheet, screen style and side menu child. Any other kind treats target as a
 * checkable bottom sheet. A target of the wrong type for its kind throws a cast exception when the
 * click happens.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import solvatra.CheckableBottomSheet2
import app.dialog.ChoiceDialog
import app.hr.ui.WorkCheckDialogClickListener
import app.hr.ui.WorkCheckFragment
import app.hr.ui.WorkRequestListFragment
import app.schedule.ui.CustomRepeatBottomSheet
import app.sidemenu2.SideMenuChildViewHolder
import app.tree.ListItem
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import ui.setting.ScreenStyleFragment
import ui.setting.ScreenStyleSaver

class ClickDispatcher(
    private val target: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as PostListFragment) {
                // Toggles the notice filter and saves the new state to prefs, then resets the list
                // before any reload.
                v.isSelected = !v.isSelected
                OfficeApp.prefs.showingBoardNotice = v.isSelected
                refreshSearchState(v)
                viewModel.reset()
                // With no current board the list stays reset and no posts are loaded.
                val boardId = viewModel.currentBoardId ?: return@with
                viewModel.loadPosts(boardId, onDialogMessage = DialogMessageCallback(this))
            }
            1 -> with(target as PostShareSheet) { dismiss() }
            2 -> with(target as WorkCheckFragment) {
                // A missing type list becomes empty, so the dialog shows no items. The listener
                // gets the same list, so a tapped index maps back to its type.
                val etcTimeRecordList = viewModel.etcTimeRecordTypesLiveData.value.orEmpty()
                val typeStringList: List<CharSequence> =
                    etcTimeRecordList.map(ResponseETCTimeRecordType::name)
                AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
                    .setItems(
                        typeStringList.toTypedArray(),
                        WorkCheckDialogClickListener(this, etcTimeRecordList)
                    )
                    .setCancelable(true)
                    .show()
            }
            3 -> with(target as WorkRequestListFragment) {
                // Steps the pager back by one page.
                binding.viewPager.apply { currentItem -= 1 }
            }
            4 -> with(target as CustomRepeatBottomSheet) {
                selectOption(v.id)
            }
            5 -> with(target as ScreenStyleFragment) {
                // Light wins when both boxes are checked. With neither checked the choice is AUTO.
                val checkedStyle = when {
                    binding.lightCheckBox.isChecked -> "LIGHT"
                    binding.darkCheckBox.isChecked -> "DARK"
                    else -> "AUTO"
                }
                val userStyle = OfficeApp.prefs.screenStyle
                // An unchanged style just closes the sheet, and the return exits onClick.
                if (checkedStyle == userStyle) {
                    dismissBottomSheet()
                    return
                }
                // A changed style asks the user to confirm a restart and hands the chosen style to
                // ScreenStyleSaver. Without an activity nothing happens.
                activity?.run {
                    val message = this@with.getString(R.string.message_restart_application)
                    ChoiceDialog(
                        context = this,
                        message = message,
                        onOkClick = ScreenStyleSaver(this@with, checkedStyle)
                    ).show()
                }
            }
            6 -> with(target as SideMenuChildViewHolder) {
                // Only a mail menu item with a visible right button forwards the action click.
                // Other items are ignored.
                val sideMenuItem = node?.content as? ListItem.SelectableItem.MailMenuItem
                if (sideMenuItem?.isVisibleRightButton == true) {
                    listener.onChildActionClick(sideMenuItem)
                }
            }
            else -> with(target as CheckableBottomSheet2<*>) {
                // A supplied dismiss handler replaces the default dismiss.
                when (val onDismissRequest = param.onDismissRequest) {
                    null -> dismiss()
                    else -> onDismissRequest(this)
                }
            }
        }
    }
}
