/*
 * Delivers a document form to the callback, or null when the request fails.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm
import kr.co.solvemex.office.network.model.common.BaseResponse

class DocumentFormCallback(
    private val callback: (ResponseDocumentForm?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseDocumentForm>?>(context) {

    override fun onSuccess(data: BaseResponse<ResponseDocumentForm>?) {
        val result = data
        // A null response, or one with no data, also yields null, so the caller receives exactly
        // one callback per finished request.
        callback(result?.data as ResponseDocumentForm?)
    }

    override fun onError(errorCode: Int, failReason: String?, data: Any?) {
        callback(null)
    }
}
