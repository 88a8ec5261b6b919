/*
 * Shows the generic error snackbar, then sends the document result with true through the read
 * fragment.
 */
package app.approval

import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * 메시지 표시 및 결과 전송 람다.
 */
class ShowErrorAndResetAction(private val fragment: DocumentReadFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.msg_error)
        fragment.sendDocumentResult(true)
    }
}
