/*
 * Routes one click to one of six screens, chosen by the integer selector passed at construction.
 * The fragment is stored as Any, and each branch casts it back to the type that branch expects, so
 * the selector and the fragment type must match or onClick throws ClassCastException. Each branch
 * works through the fragment's own view model, binding or dialogs and keeps no state of its own.
 * Any selector other than 0 to 4, negative ones included, reaches the screen-style branch.
 */
package app.mail2

import android.view.View
import androidx.fragment.app.Fragment
import app.approval2.ReturnOrCancel as DocumentCancelType
import app.dialog.ChoiceDialog
import app.sharelink.FileDeleteDialog
import app.hr.ui.VacationDetailFragment
import app.hr.ui.VacationDetailLoader
import app.hr.ui.WorkCheckFragment
import app.hr.ui.WorkRequestDetailFragment
import java.util.Calendar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkCheckBinding
import ui.setting.ScreenStyleFragment
import app.util3.TextUtils2.extractBracketed
import app.util3.TextUtils2.stripTagsAndQuotes

class ActionClickListener(
    target: Fragment,
    @JvmField val selector: Int
) : View.OnClickListener {

    /**
     * Kept as Any so one listener class can serve unrelated fragment types, with the cast done per
     * branch in onClick.
     */
    @JvmField
    val target: Any = target

    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                (target as BaseMailWriteFragment<*>).apply {
                    val activity = this@apply.activity
                    if (activity != null) {
                        val currentFocus = activity.currentFocus
                        // 이미 포커스된 주소를 다시 누르면 주소 확인 다이얼로그 표시
                        if (currentFocus != null && currentFocus == v) {
                            // The clicked view's tag must be a String, or this cast fails; the
                            // dialog's title and message are both read from it.
                            val accTag = v!!.tag as String
                            val email = accTag.stripTagsAndQuotes()
                            val name = accTag.extractBracketed()
                            // With no context the click returns without showing a dialog and
                            // without requesting focus.
                            val context = this@apply.context ?: return
                            val okText = this@apply.getString(R.string.ok)
                            val copyText = this@apply.getString(R.string.copy)
                            val onEdit = AddressClickListener(this@apply, email, name)
                            // The buttons are relabelled: the cancel button shows "ok" and only
                            // closes, while the ok button shows "copy" and runs the
                            // AddressClickListener built from the parsed email and name.
                            ChoiceDialog(
                                context = context,
                                title = email,
                                message = name,
                                cancelBtnText = okText,
                                okBtnText = copyText,
                                onOkClick = { onEdit() }
                            ).show()
                            // Returning here keeps the second click from falling through to
                            // requestFocus below.
                            return
                        }
                    }
                    // A first click on an unfocused address only moves focus to it; the dialog
                    // needs a second click on the same view.
                    v!!.requestFocus()
                }
            }
            1 -> {
                (target as FileDeleteDialog).apply {
                    viewModel.cancelled = true
                }
            }
            2 -> {
                (target as WorkRequestDetailFragment<*, *>).apply {
                    val vm = createViewModel()
                    // toggleState must already hold a value, or the !! throws; the approval lines
                    // are refined with the new value before it is stored back.
                    val toggled = !vm.toggleState.value!!
                    vm.refineApprovalLines(toggled)
                    vm.toggleState.value = toggled
                }
            }
            3 -> {
                (target as VacationDetailFragment).run {
                    val approvalConfig = viewModel.approvalConfig
                    val mContext = context
                    if (mContext != null) {
                        // A CANCEL document type asks the cancel question; any other type, or a
                        // null config, asks the return question.
                        val message = getString(
                            when (approvalConfig?.documentCancelType) {
                                DocumentCancelType.CANCEL -> R.string.question_cancel_document
                                else -> R.string.question_return_document
                            }
                        )
                        val title = mContext.getString(R.string.cancel_request)
                        // The loader runs as the dialog's ok action, so nothing is requested
                        // unless the user confirms.
                        val onConfirm = VacationDetailLoader(this)
                        ChoiceDialog(
                            context = mContext,
                            title = title,
                            message = message,
                            onOkClick = onConfirm
                        ).show()
                    }
                }
            }
            4 -> {
                (target as WorkCheckFragment).run {
                    (binding as FragmentWorkCheckBinding).navBar.run {
                        // Calendar.add carries over month ends, so the 31st of January becomes the
                        // 1st of February before the label is refreshed.
                        this.calendar.add(Calendar.DAY_OF_MONTH, 1)
                        this.updateText()
                    }
                }
            }
            else -> {
                (target as ScreenStyleFragment).run {
                    // Reached for every selector outside 0 to 4.
                    applyScreenStyle("DARK")
                }
            }
        }
    }
}
