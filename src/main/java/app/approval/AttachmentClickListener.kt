/*
 * Handles clicks for several screens through one listener, picking the branch by kind and casting
 * the target to that branch's fragment class. The two document branches build an attachment menu
 * from a string array, add a photo option when the device has a camera, and pass the chosen index
 * back to the fragment. Other branches dial a contact, list certificate forms, open a date picker,
 * forward a navigation button press, or save a button position.
 */
package app.approval

import android.app.AlertDialog
import android.view.View
import app.mail.select.BaseFragment
import app.contact.ui.ContactDetailFragment
import app.dialog.ChoiceDialog
import app.util3.FragmentActions
import app.hr.ui.CertificateRequestFragment
import app.hr.ui.HolidayWorkRequestFragment
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import app.mail.select.BaseNavFragment
import ui.setting.NavMenuPositionFragment
import app.util3.hasCamera
import app.util3.showSnackbar

class AttachmentClickListener(target: BaseFragment, val kind: Int) : View.OnClickListener {

    /**
     * The constructor accepts only a BaseFragment, but it is stored as Any, so each branch casts
     * it to its own class.
     */
    val target: Any = target

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as DocumentReadFragment).let {
                    // At 100 attached files the option menu is replaced by a snackbar.
                    if (it.viewModel.getFileCount() == 100) {
                        it.activity?.showSnackbar(R.string.cannot_use_this_func)
                    } else {
                        // The camera option is appended last, so its index equals the array size;
                        // with three array entries, tapping the photo option passes 3 to
                        // onCameraResult.
                        val items = it.resources.getStringArray(R.array.file_attach_options).toMutableList()
                        it.context?.run {
                            if (this.hasCamera) items.add(it.getString(R.string.capture_photo))
                        }
                        AlertDialog.Builder(it.context, R.style.iOSDialogTheme)
                            .setItems(items.toTypedArray()) { _, i -> it.onCameraResult(i) }
                            .setCancelable(true)
                            .show()
                    }
                }
            }
            1 -> {
                (target as DocumentWriteFragment).let {
                    // The bottom sheet closes before the limit check, so it closes even when the
                    // menu is then blocked.
                    it.dismissBottomSheet()
                    if (it.viewModel.getFileCount() == 100) {
                        it.activity?.showSnackbar(R.string.cannot_use_this_func)
                    } else {
                        val items = it.resources.getStringArray(R.array.file_attach_options).toMutableList()
                        it.context?.run {
                            if (this.hasCamera) items.add(it.getString(R.string.capture_photo))
                        }
                        AlertDialog.Builder(it.context, R.style.iOSDialogTheme)
                            .setItems(items.toTypedArray()) { _, i -> it.onCameraResult(i) }
                            .setCancelable(true)
                            .show()
                    }
                }

            }
            2 -> {
                (target as ContactDetailFragment).let { frg ->
                    frg.viewModel.contact.value?.phone?.let {
                        // Dialing needs a phone number, and the elvis branch runs whenever the let
                        // yields null, which includes a missing contact or a missing phone.
                        FragmentActions.dial(frg, it)
                    } ?: frg.context?.let { context ->
                        ChoiceDialog(context, message = frg.getString(R.string.message_empty_phone_number), buttonCount = 1).show()
                    }
                }
            }
            3 -> {
                (target as CertificateRequestFragment).let { mFragment ->
                    AlertDialog.Builder(mFragment.context, R.style.iOSDialogTheme).also { builder ->
                        mFragment.viewModel.forms.value?.let {
                            // The dialog is shown only once the forms are loaded, and the tapped
                            // index refers to the same position in the forms list.
                            builder.setItems(it.map { it.formName }.toTypedArray()) { _, which ->
                                mFragment.viewModel.selectForm(which)
                            }.show()
                        }

                    }
                }
            }
            4 -> {
                (target as HolidayWorkRequestFragment).showDatePicker(null)
            }
            5 -> {
                (target as BaseNavFragment<*>).let { mFragment ->
                    when(val mActivity = mFragment.activity) {
                        is MainActivity -> {
                            // Only a MainActivity host reacts, and any other activity ignores the
                            // click.
                            mActivity.onNavButtonClick()
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                (target as NavMenuPositionFragment).saveRightButtonPosition(true)
            }
        }
    }
}
