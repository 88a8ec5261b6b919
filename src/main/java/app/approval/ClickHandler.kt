/*
 * Routes clicks from several screens by a kind code, casting target to the class that code
 * expects. The codes cover image picking for a draft document and a storage permission check that
 * initialises the mail reader's view model. They also cover a contact action menu, a file search
 * filter toggle, payslip paging and opening workplace search. The rest are select-all and per-user
 * checkboxes and turning on the move-to-trash preference. The handler keeps no state of its own;
 * in the file-list case the view's selected flag is the only state carried from one click to the
 * next. A target of the wrong class throws ClassCastException.
 */
package app.approval

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import app.accounts.UserAdapter
import app.contact.ui.ContactDetailActionListener
import app.contact.ui.ContactDetailFragment
import app.contact.ui.ContactDetailMenuClickListener
import app.file.action.FileListFragment
import app.hr.ui.PayListFragment
import app.hr.ui.WorkPlaceRegisterFragment
import app.hr.ui.WorkPlaceSearchFragment
import app.mail2.MailReadFragment
import app.util3.getThemeAttr
import app.util3.requestStoragePermission
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectAlarmReceiverBinding
import kr.co.solvemex.office.databinding.FragmentFileListBinding
import kr.co.solvemex.office.databinding.FragmentPayListBinding
import ui.setting.MailDeleteFragment

class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as DocumentWriteFragment
                fragment.showKeyboard(null)
                fragment.pickImages()
            }
            1 -> {
                val fragment = target as MailReadFragment<*>
                var baseActivity = fragment.activity
                // Work goes ahead when there is no activity or when requestStoragePermission
                // returns true; with a null activity the snackbar call and init both do nothing.
                if (baseActivity == null || baseActivity.requestStoragePermission()) {
                    fragment.activity?.showSnackbar(R.string.message_invalid_storage)
                    val model = fragment.viewModel
                    var activity = fragment.activity
                    if (activity != null) {
                        model.init(activity)
                    }
                }
            }
            2 -> {
                val fragment = target as ContactDetailFragment
                var value = fragment.viewModel.contact.value
                val context = fragment.context
                // A checked contact gets restore and permanent-delete options; any other contact
                // gets modify and delete options.
                if (value != null && value.checked) {
                    if (context != null) {
                        val options = mutableListOf<String>()
                        // Each option is added only when its permission check passes, and the same
                        // list goes to the listener, so item indexes and labels stay matched. The
                        // list can be empty.
                        if (fragment.viewModel.contact.value?.canEditWithAllowance() == true) {
                            val item = fragment.getString(R.string.restore)
                            options.add(item)
                        }
                        if (fragment.viewModel.contact.value?.canEdit() == true) {
                            val item = fragment.getString(R.string.completely_delete)
                            options.add(item)
                        }
                        val dialog = AlertDialog.Builder(context, R.style.AppTheme_Medium_TextNormal_Light)
                            .setItems(options.toTypedArray(), ContactDetailActionListener(options, fragment))
                            .setCancelable(true).show()
                    }
                } else if (context != null) {
                    val options = mutableListOf<String>()
                    // Modify and delete are offered together under the single canEditWithAllowance
                    // check.
                    if (fragment.viewModel.contact.value?.canEditWithAllowance() == true) {
                        var item: String = fragment.getString(R.string.modify)
                        options.add(item)
                        item = fragment.getString(R.string.delete)
                        options.add(item)
                    }
                    val dialog = AlertDialog.Builder(context, R.style.AppTheme_Medium_TextNormal_Light)
                        .setItems(options.toTypedArray(), ContactDetailMenuClickListener(options, fragment))
                        .setCancelable(true).show()
                }
            }
            3 -> {
                val fragment = target as FileListFragment
                // Each click flips the selected flag, and v must not be null. The flag then drives
                // the keyboard call, the icon tint and the filter layout's visibility.
                v!!.isSelected = !v.isSelected
                if (v.isSelected) {
                    fragment.showKeyboard(null)
                }
                val textView = v as TextView
                // Tint the compound drawables to match the selection state
                textView.compoundDrawables.forEach { drawable ->
                    drawable?.setColorFilter(PorterDuffColorFilter(
                        fragment.context?.getThemeAttr(if (textView.isSelected) R.color.navigationIconTintActive else R.color.navigationIconTintMain
                        ) ?: Color.TRANSPARENT, PorterDuff.Mode.SRC_IN))
                }
                val binding = fragment.binding as FragmentFileListBinding
                // The filter row shows only while the toggle is selected; otherwise it is GONE and
                // takes no space.
                binding.fileListSearchFilterLayout.visibility = if (textView.isSelected) View.VISIBLE else  View.GONE
            }
            4 -> {
                val fragment = target as PayListFragment
                val binding = fragment.binding as FragmentPayListBinding
                // Moves the payslip pager one page forward with smooth scrolling.
                binding.payslipPager.setCurrentItem(binding.payslipPager.currentItem + 1, true)
            }
            5 -> {
                val fragment = target as WorkPlaceRegisterFragment
                fragment.navigateToFragment(WorkPlaceSearchFragment())
            }
            6 -> {
                val binding = target as BottomSheetSelectAlarmReceiverBinding
                // performClick runs the checkbox's own click listener, so the select-all logic
                // behaves as if the box itself were tapped.
                binding.selectAllCheckBox.performClick()
            }
            7 -> {
                val fragment = target as MailDeleteFragment
                val INSTANCE = OfficeApp.prefs
                // apply() writes the preference asynchronously. The refresh below is passed true
                // directly rather than reading the value back.
                INSTANCE.prefs.edit()
                    .putBoolean(INSTANCE.moveTrashKey, true)
                    .apply()
                fragment.refreshDeleteOptions(true)
            }
            else -> {
                val holder = target as UserAdapter.UserHolder
                // A tap on the row is forwarded to the checkbox through performClick, so the
                // checkbox's own handling runs.
                holder.binding.checkBox.performClick()
            }
        }
    }
}
