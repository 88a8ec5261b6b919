/*
 * Network callback that pulls the overwork request document out of the response envelope and
 * passes it to the caller.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkRequestDocument

internal class OverWorkDocumentCallback(private val callback: (ResponseOverWorkRequestDocument) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseOverWorkRequestDocument>>(context) {
    /**
     * The callback is called only when both the envelope and its document are non-null; errors use
     * the inherited handling.
     */
    override fun onSuccess(data: BaseResponse<ResponseOverWorkRequestDocument>?) {
        (data as BaseResponse<ResponseOverWorkRequestDocument>?)?.data?.let(callback)
    }
}
