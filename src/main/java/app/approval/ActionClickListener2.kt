/*
 * Routes one click to one of several unrelated screens, chosen by the integer kind, after casting
 * the stored target to the type that kind expects. Most branches close or expand something, kind 3
 * opens a checkable sheet of scopes, and the default branch asks before permanently deleting the
 * selected mails. The caller must pair each kind with a target of the matching class, since a
 * mismatch only fails with a ClassCastException when the view is clicked.
 */
package app.approval

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import app.approval.related.ApprovalUserAdapter
import solvatra.CheckableBottomSheet
import solvatra.CheckableBottomSheetParam
import solvatra.TopLeftButtonType
import app.dialog.ChoiceDialog
import app.hr.ui.WorkStatusFragment
import kr.co.solvemex.office.R
import app.mail2.BaseMailWriteFragment
import app.mail3.MailListAdapter
import app.mail.ReadReceiptInfoSheet
import menu.MenuItemModel
import app.ui.ClearDraftAction
import app.ui.PostWriteDialogCallback
import app.ui.PostWriteFragment
import app.ixvomex.MailShareSuccessHandler
import app.ixvomex.IxvoMexListFragment
import office.types.ListScope
import app.util3.getThemeAttr
import app.util3.showBottomSheet
import app.util3.showSnackbar
import calendar.ui.ExpandMode

/**
 * Kinds 0 to 5 are handled explicitly, and every other value, negatives included, falls into the
 * mail deletion branch.
 */
class ActionClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                (target as ApprovalFragment).dismiss()
            }
            1 -> {
                // Forwards the row click to the item's own selection view
                (target as ApprovalUserAdapter.ApprovalUserViewHolder).binding.checkBox.performClick()
            }
            2 -> {
                val _obj = target as BaseMailWriteFragment<*>
                _obj.dismiss(null)
                // The dismiss call runs first, so a fragment that has already lost its context is
                // dismissed but shows no menu.
                _obj.context?.let{
                    AlertDialog.Builder(it, R.style.iOSDialogTheme)
                        .setItems(arrayOf(_obj.getString(R.string.pick_any_file))) { _, _ -> _obj.onModeChanged(1009) }
                        .setCancelable(true)
                        .show()
                }
            }
            3 -> {
                (target as PostWriteFragment).let { mFragment ->
                    mFragment.dismiss(null)
                    // One menu item is built for each ListScope constant, in declaration order.
                    val mNoticeTypeList = ListScope.values().map { MenuItemModel(it, mFragment.requireContext()) }
                    // The current scope becomes the preselected item, and when the view model
                    // holds no scope yet nothing is checked.
                    val mCheckable = mFragment.viewModel.scopeLiveData.value?.let { MenuItemModel(it, mFragment.requireContext()) }
                    val param = CheckableBottomSheetParam(
                        selectedItem = mCheckable,
                        title = R.string.post_write_field_auth,
                        topLeftButtonType = TopLeftButtonType.Text(
                            R.string.erase,
                            R.color.colorDelete
                        ),
                        topRightButtonTextRes = R.string.complete,
                        topRightButtonClicked = ClearDraftAction(mFragment),
                        itemSelected = PostWriteDialogCallback(mFragment)
                    )
                    val sheet = CheckableBottomSheet<MenuItemModel>()
                    val bundle = Bundle()
                    // The sheet receives its settings and items only through these argument keys,
                    // and the list is copied into an ArrayList because putParcelableArrayList
                    // accepts only that type.
                    bundle.putParcelable("KEY_PARAM", param)
                    bundle.putParcelableArrayList("KEY_ITEMS", ArrayList(mNoticeTypeList))
                    sheet.arguments = bundle
                    mFragment.showBottomSheet(sheet)
                }
            }
            4 -> {
                (target as WorkStatusFragment).viewModel.expandStateLiveData.value = ExpandMode.EXPAND
            }
            5 -> {
                (target as ReadReceiptInfoSheet).dismiss()
            }
            else -> {
                val frg = target as IxvoMexListFragment
                frg.context?.let { context ->
                    val adapter = frg.binding!!.list.adapter as MailListAdapter
                    // With nothing selected the user gets a snackbar instead of the confirmation
                    // dialog.
                    if (adapter.getSelectedCount() == 0) {
                        frg.activity?.showSnackbar(R.string.not_selected_mail_message)
                    } else {
                        val title = frg.getString(R.string.question_mail_delete)
                        val desc = frg.getString(R.string.message_mail_completely_delete)
                        val tintColor = context.getThemeAttr(R.color.colorDelete)
                        val positiveButtonText = frg.getString(R.string.completely_delete)
                        // The deletion itself is left to MailShareSuccessHandler, which runs only
                        // when the OK button is tapped.
                        ChoiceDialog(
                            context,
                            title = title,
                            message = desc,
                            okBtnText = positiveButtonText,
                            okTextColor = tintColor,
                            onOkClick = MailShareSuccessHandler(frg, adapter)
                        ).show()
                    }
                }
            }

        }
    }
}
