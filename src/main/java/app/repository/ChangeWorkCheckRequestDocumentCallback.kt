/*
 * Unwraps the check-request document from a successful BaseResponse and passes it on; when the
 * body or its data field is null, the callback is skipped.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkCheckRequestDocument

internal class ChangeWorkCheckRequestDocumentCallback(val callback: (ResponseChangeWorkCheckRequestDocument) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseChangeWorkCheckRequestDocument>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseChangeWorkCheckRequestDocument>?) {
        data?.data?.let { callback(it) }
    }
}
