/*
 * Unwraps a related document list response and passes the list on only when the body and data are
 * both present.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.network.model.common.BaseResponse

class RelatedDocumentCallback(
    private val callback: (relatedDocumentList: List<ResponseRelatedDocument>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseRelatedDocument>>?>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseRelatedDocument>>?) {
        // An empty list still reaches the callback; failures are left to NetworkCallback's own
        // onError.
        val response = data

        response?.data?.let { relatedDocumentList ->
            callback.invoke(relatedDocumentList)
        }
    }
}
