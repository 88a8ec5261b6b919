/*
 * Hands the whole response, meta and document list together, to the callback whenever the payload
 * is non-null. A null payload calls nothing, and errors get only NetworkCallback's default
 * handling since onError is not overridden.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex

class DocumentListCallback2(
    private val callback: (BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>?>(context) {
    override fun onSuccess(payload: BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>?) {
        payload?.let(callback)
    }
}
