/*
 * Shows a failed document check's message as a snackbar when the fragment has an activity.
 */
package app.approval

import app.util3.showSnackbar

/**
 * 문서 체크 실패 콜백.
 */
class FailCallbackDocumentCheckRef2(
	private val fragment: DocumentReadFragment
) : (String?) -> Unit {

	override fun invoke(message: String?) {
		fragment.activity?.showSnackbar(message = message)
	}
}
