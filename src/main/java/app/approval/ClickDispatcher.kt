/*
 * Routes one View.OnClickListener class to many screens. The integer clickType chosen at
 * construction picks a branch, and that branch casts target to the fragment type it expects and
 * calls into it. If clickType does not match target's real class, the click throws
 * ClassCastException. Any value outside 0 to 8, negatives included, falls through to the
 * SelectRepeatBottomSheet branch.
 */
package app.approval

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import app.approval2.ApprovalLineType
import app.mail.select.BaseNavFragment
import app.file.action.ShareDirBottomSheet
import app.sharelink.ExternalLinkSheet
import app.hr.ui.VacationListFragment
import app.hr.ui.VacationRequestFragment
import app.schedule.ui.SelectAlarmSheet
import app.schedule.ui.SelectRepeatBottomSheet
import app.contact.ui.ContactAddFragment
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentContactAddBinding
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding
import calendar.model.SendChannel

/**
 * 클릭 리스너 디스패처.
 */
class ClickDispatcher(
	private val target: Fragment,
	private val clickType: Int,
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (clickType) {
			0 -> {
				val fragment = target as ChangeApprovalLineFragment
				fragment.applyApprovalType(ApprovalLineType.CO_APPROVAL, 0)
			}
			1 -> {
				val fragment = target as DocumentReadFragment
				val names = fragment.viewModel.names.value
				// Nothing is shown while names is still null; otherwise each name becomes one
				// dialog item, and the same list goes to MenuClickListener with the fragment.
				if (names != null) {
					AlertDialog
						.Builder(fragment.requireContext(), R.style.AlertDialogTranslucent)
						.setItems(names.toTypedArray<CharSequence>(), MenuClickListener(names, fragment))
						.setCancelable(true)
						.show()
				}
			}
			2 -> {
				val fragment = target as DocumentWriteFragment
				// The !! throws if the fragment's view has already been destroyed; branch 4 has
				// the same constraint.
				val writeBinding = fragment.binding!! as FragmentDocumentWriteBinding
				writeBinding.editor.requestContent(DocumentSubmitHandler(fragment, "TEMP"))
			}
			// Only the star-projected type is checked, so any BaseNavFragment subclass is
			// accepted.
			3 -> (target as BaseNavFragment<*>).onTopButtonClicked(view)
			4 -> {
				val fragment = target as ContactAddFragment
				(fragment.binding!! as FragmentContactAddBinding).actionButton.performClick()
			}
			5 -> {
				val fragment = target as ShareDirBottomSheet
				fragment.deleteUsersFrom(0)
			}
			6 -> {
				val fragment = target as ExternalLinkSheet
				fragment.binding?.optionButton?.performClick()
			}
			7 -> {
				val fragment = target as VacationListFragment
				fragment.showFragmentWithTag(VacationRequestFragment())
			}
			8 -> {
				val fragment = target as SelectAlarmSheet
				fragment.showAlarmOptionDialog(SendChannel.Mail)
			}
			else -> {
				val fragment = target as SelectRepeatBottomSheet
				fragment.viewModel.setRange(1)
			}
		}
	}
}
