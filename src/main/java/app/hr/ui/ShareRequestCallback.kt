/*
 * Confirm-button callback; the dialog's button index is ignored.
 */
package app.hr.ui

import app.approval2.ActionCode
import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * The OK action of the "cancel request" question on a request detail screen: the server takes the
 * document back (its UNDO action), then the screen closes; a refusal shows the server's message.
 */
class ShareRequestCallback(private val fragment: WorkRequestDetailFragment<*, *>) : (Int) -> Unit {
    override fun invoke(which: Int) {
        val viewModel = fragment.createViewModel()
        // Nothing happens until the document has loaded.
        val documentNo = viewModel.documentLiveData.value?.id ?: return
        // The first lambda runs on success; the second receives the server's failure message.
        viewModel.repository.requestDocumentAction(documentNo, ActionCode.get(2), {
            fragment.activity?.showSnackbar(R.string.request_canceled)
            fragment.popBackStack()
        }, { failMessage -> fragment.activity?.showSnackbar(failMessage) })
    }
}
