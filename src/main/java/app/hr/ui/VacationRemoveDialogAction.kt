/*
 * Closes the progress dialog, then asks for confirmation in a ChoiceDialog if the fragment has a
 * context. Choosing OK runs SubmitProgressHandler with the same vacation request.
 */
package app.hr.ui

import app.dialog.ChoiceDialog
import coroutines.core.DialogHolder
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.RequestVacation

class VacationRemoveDialogAction(
	private val fragment: VacationRequestFragment,
	private val vacation: RequestVacation
) : Function1<List<Any>, Unit> {
	override fun invoke(value: List<Any>) {
		// Closed first so the progress indicator does not stay above the choice dialog.
		DialogHolder.dismissProgressDialog()
		fragment.context?.run {
			val title = fragment.getString(R.string.request_vacation)
			val content = fragment.getString(R.string.contains_rest_time_request_after_remove_rest_time)
			ChoiceDialog(
				this,
				title,
				message = content,
				onOkClick = SubmitProgressHandler(this, fragment, vacation)
			).show()
		}
	}
}
