/*
 * Network callback that supplies the list of departments allowed to view a document.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment
import kr.co.solvemex.office.network.model.common.BaseResponse

internal class ViewableDepartmentCallback(private val callback: (List<ResponseDocumentViewableDepartment>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<ResponseDocumentViewableDepartment>>?>(context) {
    override fun onError(code: Int, message: String?, data: Any?) {
        // A failure reports an empty list, so callers get a list rather than an error.
        callback(listOf())
    }

    override fun onSuccess(data: BaseResponse<List<ResponseDocumentViewableDepartment>>?) {
        // A successful response with a null envelope or null data calls nothing at all, unlike the
        // error path.
        data?.data?.let(callback)
    }
}
