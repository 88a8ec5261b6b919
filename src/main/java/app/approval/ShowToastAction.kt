/*
 * Shows one fixed error snackbar on the reading fragment's activity, if attached.
 */
package app.approval

import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * 메시지를 표시하는 콜백.
 */
class ShowToastAction(
	private val fragment: DocumentReadFragment
) : () -> Unit {

	override fun invoke() {
		fragment.activity?.showSnackbar(message = R.string.error_failed_find_document_resend_and_reload)
	}
}
