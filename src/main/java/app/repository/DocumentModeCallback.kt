/*
 * Reports a document-mode request: success echoes the mode of the sent RequestDocument, because
 * the response carries no body.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.RequestDocument

class DocumentModeCallback(
        val successCallback: (String?) -> Unit,
        val document: RequestDocument,
        val errorCallback: (String?) -> Unit,
        val errorHandler: ApprovalRepository,
        context: Context) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) {
        successCallback(document.mode)
    }

    /**
     * Replaces base handling without calling super; the message comes from getErrorMessage, given
     * errorHandler, the error text and the body.
     */
    override fun onError(code: Int, error: String?, body: Any?) {
        errorCallback(ApprovalRepository.getErrorMessage(errorHandler, error, body))
    }
}
