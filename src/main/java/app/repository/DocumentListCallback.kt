/*
 * Adapts NetworkCallback for a paged document list. The whole response, including its meta, is
 * handed to a lambda.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex

class DocumentListCallback(
    private val callback: (BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>>(context) {

    /**
     * A null response is dropped, so the lambda runs only when a body arrived. Errors fall through
     * to NetworkCallback's own onError.
     */
    override fun onSuccess(meta: BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>?) {
        meta?.let(callback)
    }

}
