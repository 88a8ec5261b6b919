/*
 * Calls successCallback on success. On any error, it passes errorCallback the string that
 * ApprovalRepository.getErrorMessage builds from errorMapper, msg and data.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class StringErrorCallbackWithMapper(
    private val successCallback: () -> Unit,
    private val errorCallback: (String) -> Unit,
    private val errorMapper: ApprovalRepository,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(result: Void?) {
        successCallback()
    }

    override fun onError(code: Int, msg: String?, data: Any?) {
        // Errors never reach the inherited onError here, and the numeric code plays no part in the
        // message.
        errorCallback(ApprovalRepository.getErrorMessage(errorMapper, msg, data))
    }
}
