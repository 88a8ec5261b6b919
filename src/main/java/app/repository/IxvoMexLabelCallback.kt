/*
 * Extracts the label attribute from a JSON API response. Errors become a null result, but a
 * successful response with no attribute calls nothing.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexLabel

class IxvoMexLabelCallback(
    private val callback: (ResponseIxvoMexLabel?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<JSONApiResponseAttribute<ResponseIxvoMexLabel>>>(context) {
    /**
     * Error code, message and payload are discarded, so callers see only null.
     */
    override fun onError(i: Int, s: String?, o: Any?) = callback(null)

    override fun onSuccess(o: BaseResponse<JSONApiResponseAttribute<ResponseIxvoMexLabel>>?) {
        // The cast targets a nullable type, so a null attribute falls through to return and the
        // callback is skipped.
        val attribute = o?.data?.attribute as ResponseIxvoMexLabel? ?: return
        callback(attribute)
    }
}
