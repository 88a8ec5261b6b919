/*
 * Shows a snackbar with the received message, or the generic fail message when it is null. Nothing
 * is shown without an activity.
 */
package app.hr.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class FailMessageHandler(
	private val fragment: WorkPlaceSearchFragment
) : Function1<String?, Unit> {
	override fun invoke(value: String?) {
		fragment.activity?.let { activity ->
			activity.showSnackbar(value ?: fragment.getString(R.string.fail_message))
		}
	}
}
