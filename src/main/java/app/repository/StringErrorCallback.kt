/*
 * Sends success to successCallback, and turns every error into a message through
 * ApprovalRepository.getErrorMessage using errorMapper, msg and data.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class StringErrorCallback(
    private val successCallback: () -> Unit,
    private val errorCallback: (String) -> Unit,
    private val errorMapper: ApprovalRepository,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(result: Void?) {
        successCallback()
    }

    override fun onError(code: Int, msg: String?, data: Any?) {
        // The numeric code is unused and the inherited onError never runs, so the caller's message
        // comes only from this mapping.
        errorCallback(ApprovalRepository.getErrorMessage(errorMapper, msg, data))
    }
}
