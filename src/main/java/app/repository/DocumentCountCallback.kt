/*
 * Reports the document count for one progress status, passing that status back with the count so
 * that one callback can serve several count requests.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCount
import kr.co.solvemex.office.network.model.common.BaseResponse

class DocumentCountCallback(
    private val callback: (SideDocumentStatusType.Progress, Int) -> Unit,
    private val progress: SideDocumentStatusType.Progress,
    context: Context
) : NetworkCallback<BaseResponse<ResponseDocumentCount>?>(context) {

    override fun onSuccess(response: BaseResponse<ResponseDocumentCount>?) {
        // A null response, missing data or a null count is reported as 0.
        callback(progress, response?.data?.count ?: 0)
    }
}
